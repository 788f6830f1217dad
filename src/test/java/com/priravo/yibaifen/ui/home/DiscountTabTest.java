/*
 * Checks the third home tab, reached through its 朋友圈 label. Its DiscountFragment turns the
 * server's shop categories into the tabs of a ViewPager, and each page holds a grid of
 * sub-categories. The helpers find the fragment that has a view and its TabLayout, find a page by
 * the tag the pager adapter gives it, then lay out that page's grid to read its names. The second
 * test detaches and reattaches the fragment to rebuild its view. It checks that pages and city
 * receivers do not pile up, that a categories answer arriving while the view is gone does no harm,
 * and that a recreated activity brings its pages back.
 */
package com.priravo.yibaifen.ui.home;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.server.StubServer;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.ui.home.fragment.DiscountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The third home tab: the server's shop categories as tabs, each with its own page of sub-categories. */
@RunWith(RobolectricTestRunner.class)
public class DiscountTabTest {

    @Test
    public void categoriesBecomeTabsAndEachPageShowsItsOwnSubCategories() {
        // The server is reset and a bank is written before the home screen is built.
        TestServer.fresh();
        LocalInfo info = LocalDao.queryById(1L);
        info.setUser_tiku_id("70");
        LocalDao.updateLocal(info);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        HomeActivityTest.tab(home, "朋友圈").performClick();
        // Waits for a fragment with a view and for all three categories to have become tabs.
        TestServer.waitFor(() -> discount(home) != null && tabs(home).getTabCount() == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            names.add(((TextView) tabs(home).getTabAt(i).getCustomView().findViewById(R.id.tab_name)).getText().toString());
        }
        assertEquals(List.of("汽车服务", "汽车美容", "美食"), names);
        // Each page's grid loads its own sub-categories: the first has two and the third has one.
        assertEquals(List.of("洗车", "维修"), subCategories(home, 0));

        // Clicking the tab's view moves the pager to position 2.
        tabs(home).getTabAt(2).view.performClick();
        assertEquals(2, ((ViewPager) discount(home).getView().findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(List.of("火锅"), subCategories(home, 2));
    }

    @Test
    public void aRebuiltTabViewHasOnePageATabAndOneCityReceiverAndARecreatedScreenKeepsItsPages() {
        StubServer server = TestServer.fresh();
        LocalInfo info = LocalDao.queryById(1L);
        info.setUser_tiku_id("70");
        LocalDao.updateLocal(info);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        HomeActivityTest.tab(home, "朋友圈").performClick();
        TestServer.waitFor(() -> discount(home) != null && tabs(home).getTabCount() == 3);
        DiscountFragment discount = discount(home);
        // Counted before rebuilding, so the check afterwards shows that a rebuilt view adds no
        // second city receiver.
        long cityReceivers = cityReceivers();

        rebuild(home, discount);
        TestServer.waitFor(() -> discount.getView() != null && tabs(home).getTabCount() == 3);
        // Three pages after the rebuild, not three per build.
        assertEquals(3, ((ViewPager) discount.getView().findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(cityReceivers, cityReceivers());

        // A view that goes before its categories arrive is left alone by their answer.
        synchronized (server.store()) {
            // The store's lock is held over the rebuild and the detach, so the categories answer
            // can land only once the view is gone.
            rebuild(home, discount);
            home.getSupportFragmentManager().beginTransaction().detach(discount).commitNow();
        }
        // Gives that answer 1.5 seconds of wall time to arrive while the fragment is detached.
        long answered = System.currentTimeMillis() + 1500;
        TestServer.waitFor(() -> System.currentTimeMillis() > answered);
        // Reattaching builds the view again, and its own request fills the three tabs.
        home.getSupportFragmentManager().beginTransaction().attach(discount).commitNow();
        TestServer.waitFor(() -> tabs(home).getTabCount() == 3);

        // The system rebuilds each category page without its category constructor.
        controller.recreate();
        // recreate makes a new activity, so the old reference would point at the destroyed one.
        HomeActivity again = controller.get();
        HomeActivityTest.tab(again, "朋友圈").performClick();
        TestServer.waitFor(() -> discount(again) != null && tabs(again).getTabCount() == 3);
        assertEquals(List.of("洗车", "维修"), subCategories(again, 0));
    }

    /**
     * Counts the application's registered receivers whose filter holds the city-updated action.
     */
    private static long cityReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.getIntentFilter().hasAction("user city info updated broadcast action com.priravo.yibaifen")).count();
    }

    /** Destroys the fragment's view and makes it anew, as a detach and attach do. */
    private static void rebuild(HomeActivity home, DiscountFragment discount) {
        // commitNow runs each transaction at once, so the view is destroyed before attach creates
        // it again.
        home.getSupportFragmentManager().beginTransaction().detach(discount).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(discount).commitNow();
    }

    /**
     * Only a DiscountFragment with a view counts. Null means not ready, which the waits poll on.
     */
    private static DiscountFragment discount(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscountFragment && f.getView() != null) {
                return (DiscountFragment) f;
            }
        }
        return null;
    }

    /**
     * Throws NullPointerException when discount finds no fragment, so it is called only after a
     * wait has found one.
     */
    private static TabLayout tabs(HomeActivity home) {
        return discount(home).getView().findViewById(R.id.tab_layout);
    }

    /** The names in the sub-category grid of the page at position, once it has loaded. */
    private static List<String> subCategories(HomeActivity home, int position) {
        // Polls until the page exists and its grid has items, since each page loads on its own.
        TestServer.waitFor(() -> grid(home, position) != null && grid(home, position).getAdapter().getItemCount() > 0);
        RecyclerView grid = grid(home, position);
        // Laid out at 480 by 800 pixels so that holders exist. A cell outside that area would have
        // no holder and throw.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.shop_categroy_text)).getText().toString());
        }
        return names;
    }

    /** The grid of the page that the pager shows at position, also when the system has restored that page. */
    private static RecyclerView grid(HomeActivity home, int position) {
        // The tag follows FragmentPagerAdapter's "android:switcher:" + pager id + ":" + position.
        // A page restored after recreation keeps that tag. A page that is missing or has no view
        // gives null.
        Fragment page = discount(home).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.shop_grid_recyclerview);
    }
}
