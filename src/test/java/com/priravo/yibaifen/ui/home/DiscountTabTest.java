package com.priravo.yibaifen.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.ui.home.fragment.DiscountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The third home tab: the server's shop categories as tabs, each with its own page of sub-categories. */
@RunWith(RobolectricTestRunner.class)
public class DiscountTabTest {

    @Test
    public void categoriesBecomeTabsAndEachPageShowsItsOwnSubCategories() {
        TestServer.fresh();
        LocalInfo info = LocalDao.queryById(1L);
        info.setUser_tiku_id("70");
        LocalDao.updateLocal(info);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        HomeActivityTest.tab(home, "朋友圈").performClick();
        TestServer.waitFor(() -> discount(home) != null && tabs(home).getTabCount() == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            names.add(((TextView) tabs(home).getTabAt(i).getCustomView().findViewById(R.id.tab_name)).getText().toString());
        }
        assertEquals(List.of("汽车服务", "汽车美容", "美食"), names);
        assertEquals(List.of("洗车", "维修"), subCategories(home, 0));

        tabs(home).getTabAt(2).view.performClick();
        assertEquals(2, ((ViewPager) discount(home).getView().findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(List.of("火锅"), subCategories(home, 2));
    }

    private static DiscountFragment discount(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscountFragment && f.getView() != null) {
                return (DiscountFragment) f;
            }
        }
        return null;
    }

    private static TabLayout tabs(HomeActivity home) {
        return discount(home).getView().findViewById(R.id.tab_layout);
    }

    /** The names in the sub-category grid of the page at position, once it has loaded. */
    private static List<String> subCategories(HomeActivity home, int position) {
        ViewPager pages = discount(home).getView().findViewById(R.id.view_pager);
        TestServer.waitFor(() -> grid(pages, position) != null && grid(pages, position).getAdapter().getItemCount() > 0);
        RecyclerView grid = grid(pages, position);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.shop_categroy_text)).getText().toString());
        }
        return names;
    }

    private static RecyclerView grid(ViewPager pages, int position) {
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(position).getView();
        return page == null ? null : page.findViewById(R.id.shop_grid_recyclerview);
    }
}
