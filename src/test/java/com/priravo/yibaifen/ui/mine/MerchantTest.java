package com.priravo.yibaifen.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.server.StubServer;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.ui.home.fragment.MyFragment;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.ShopGoodsMgtActivity;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.ShopInfoActivity;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.ShopMgtActivity;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.ShopRegistInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant side: the hub, registration in two steps, shop settings, goods and the category picker. */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        // The bank the user chose on the first start.
        LocalInfo info = LocalDao.queryById(1L);
        info.setUser_tiku_id("70");
        LocalDao.updateLocal(info);
    }

    private void logIn(Activity any) {
        UserCache cache = UserCache.getInstance(any);
        cache.login("13800000000", "123456", null);
        TestServer.waitFor(cache::isLogined);
    }

    /** The screen that from started, launched. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row of a list whose subtree shows the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The shown view under root whose text is text, or null. */
    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static void tap(View view) {
        view.performClick();
        TestServer.waitFor(() -> true);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void hubFromMineListsMyShopsAndOpensTheFunctionsOfTheSelectedOne() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.tabbar)).getChildAt(3).performClick();
        TestServer.waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyFragment));
        logIn(home);
        View mine = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get().getView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(row(mine.findViewById(R.id.recyclerview), "商家入驻"));
        ShopMgtActivity hub = next(home, ShopMgtActivity.class);

        RecyclerView shops = hub.findViewById(R.id.shops);
        TestServer.waitFor(() -> shops.getChildCount() == 2);
        assertTrue(row(shops, "洁亮洗车人民大街店").findViewById(R.id.name).isSelected());
        View second = row(shops, "快洁洗车");
        tap(second);
        assertTrue(second.findViewById(R.id.name).isSelected());
        assertFalse(row(shops, "洁亮洗车人民大街店").findViewById(R.id.name).isSelected());

        RecyclerView functions = hub.findViewById(R.id.shop_functions);
        tap(row(functions, "基础设置"));
        Intent settings = shadowOf(hub).getNextStartedActivity();
        assertEquals(ShopInfoActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(2, settings.getIntExtra("shop_id", -1));
        tap(row(functions, "商品管理"));
        assertEquals(ShopGoodsMgtActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        tap(row(functions, "注册信息"));
        ShopRegistInfoActivity info = next(hub, ShopRegistInfoActivity.class);
        TestServer.waitFor(() -> "快洁洗车".equals(text(info, R.id.name)));
        assertEquals("汽车服务>洗车", text(info, R.id.category_id));

        tap(row(functions, "店铺验证码"));
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code.isShowing());
        assertTrue(find(code.getWindow().getDecorView(), "验证码:1222") != null);
        tap(find(code.getWindow().getDecorView(), "关闭"));
        assertFalse(code.isShowing());
    }
}
