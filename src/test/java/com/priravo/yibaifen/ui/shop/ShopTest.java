/*
 * Robolectric tests drive the discount shop screens against a stub server, on a screen fixed at
 * 360 by 640 dp. Each test gets its server from setUp, then either opens HomeActivity's discount
 * tab or builds ShopDetailActivity directly. From there it follows each started intent into
 * ShopListActivity, ShopDetailActivity or ShopBuyActivity through open(). Loads finish in the
 * background, so every check on loaded data first polls with TestServer.waitFor, and the server's
 * store is edited to set up data or read to check what a payment wrote. The helpers cells, rows
 * and text turn what the screen shows into strings for the asserts.
 */
package com.priravo.yibaifen.ui.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.JsonObject;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.TAd;
import com.priravo.yibaifen.model.vo.MobileShopInfoVo;
import com.priravo.yibaifen.server.StubServer;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.ui.home.fragment.DiscountFragment;
import com.priravo.yibaifen.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The discount shop as a buyer uses it: category pages, shop lists, a shop, and paying there with points. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ShopTest {
    /**
     * Kept so a test can make an endpoint fail, change stored rows, or read the rows a payment
     * wrote.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        // Local record 1 gets user_tiku_id "70" and is written back with updateLocal before any
        // screen is built.
        LocalInfo info = LocalDao.queryById(1L);
        info.setUser_tiku_id("70");
        LocalDao.updateLocal(info);
    }

    @Test
    public void categoryPageShowsSubCategoriesAdsAndShopsRefreshesAndLoadsPage2() {
        HomeActivity home = openDiscountTab();
        View page = categoryPage(home);
        RecyclerView grid = page.findViewById(R.id.shop_grid_recyclerview);
        RecyclerView shops = page.findViewById(R.id.recommand_recyclerview);
        // Twelve cells are ten shops plus two ads: shops 0 to 3, an ad at 4, shops 5 to 8, an ad
        // at 9, then shops 10 and 11.
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() == 2 && shops.getAdapter().getItemCount() == 12);
        assertEquals(List.of("洗车", "维修"), cells(grid, R.id.shop_categroy_text));
        List<String> cells = cells(shops, R.id.shop_name);
        // Ten shops of the first page, each of the category's two ads after a group of four, every shop once.
        assertEquals("洁亮洗车人民大街店", cells.get(0));
        assertEquals("广告:洗车八折", cells.get(4));
        assertEquals("净车坊", cells.get(5));
        assertEquals("广告:打蜡特惠", cells.get(9));
        // Dropping the ad cells and counting distinct names gives 10, so no shop is repeated on
        // page 1.
        assertEquals(10, cells.stream().filter(c -> !c.startsWith("广告:")).distinct().count());

        BGARefreshLayout refresh = page.findViewById(R.id.refresh);
        refresh.beginLoadingMore();
        // Load-more appends page 2, taking the list from 12 to 14 cells.
        TestServer.waitFor(() -> shops.getAdapter().getItemCount() == 14);
        assertEquals("顺通汽修", cells(shops, R.id.shop_name).get(13));
        // Page 2's last shop, below the fold of a phone-sized screen, opens its detail.
        shops.findViewHolderForAdapterPosition(13).itemView.performClick();
        // The clicked cell's shop reaches the detail screen as the serializable "shop" extra of
        // the started intent.
        assertEquals("顺通汽修", ((MobileShopInfoVo) shadowOf(home).getNextStartedActivity().getSerializableExtra("shop")).getName());

        // A refresh brings page 1 as the server has it now, and page 2 loads again after it.
        server.store().find("shops", "id", "1").addProperty("name", "洁亮洗车旗舰店");
        refresh.beginRefreshing();
        // Back to 12 cells, so the refresh replaces the loaded pages instead of adding to them.
        TestServer.waitFor(() -> shops.getAdapter().getItemCount() == 12);
        assertEquals("洁亮洗车旗舰店", cells(shops, R.id.shop_name).get(0));
        refresh.beginLoadingMore();
        TestServer.waitFor(() -> shops.getAdapter().getItemCount() == 14);
    }

    @Test
    public void categoryPageEndsAFailedLoadOrRefreshAndAnEmptyRefreshEmptiesTheList() {
        HomeActivity home = openDiscountTab();
        View page = categoryPage(home);
        RecyclerView shops = page.findViewById(R.id.recommand_recyclerview);
        BGARefreshLayout refresh = page.findViewById(R.id.refresh);
        TestServer.waitFor(() -> shops.getAdapter().getItemCount() == 12);

        // A failed load-more ends its indicator, and the next one asks for the same page again.
        server.fail("mobile/api/open/queryShopInfo.htm");
        refresh.beginLoadingMore();
        TestServer.waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        // A load-more that never ended would leave isLoadingMore true here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the footer hides, ending the load
        assertFalse(refresh.isLoadingMore());
        TestServer.fresh();
        // After TestServer.fresh() the load succeeds and brings page 2 (12 to 14 cells), so the
        // failed attempt did not move the page on.
        refresh.beginLoadingMore();
        TestServer.waitFor(() -> shops.getAdapter().getItemCount() == 14);

        server.fail("mobile/api/open/queryShopInfo.htm");
        refresh.beginRefreshing();
        // Only the return to IDLE is checked here; the list's contents after a failed refresh are
        // not asserted.
        TestServer.waitFor(() -> refresh.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);

        // A refresh that finds no shops leaves no shop cell on screen.
        TestServer.fresh().store().table("shops").clear();
        refresh.beginRefreshing();
        TestServer.waitFor(() -> refresh.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);
        // getChildCount counts the views the list has attached, so the layout pass must run before
        // it can read 0.
        layout();
        assertEquals(0, shops.getChildCount());
    }

    @Test
    public void subCategoryAndCategoryListsAndSearchByName() {
        HomeActivity home = openDiscountTab();
        View page = categoryPage(home);
        RecyclerView grid = page.findViewById(R.id.shop_grid_recyclerview);
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        layout();
        // Position 1 of the grid is "维修", as the first test shows.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShopListActivity list = open(home, ShopListActivity.class);
        assertEquals("维修", ((TextView) list.findViewById(R.id.title_tv)).getText().toString());
        RecyclerView shops = list.findViewById(R.id.recyclerview);
        TestServer.waitFor(() -> shops.getAdapter().getItemCount() == 4);
        // Only the four shops of that sub-category are listed.
        assertEquals(List.of("老李汽修", "安达汽车维修", "途安修理厂", "顺通汽修"), cells(shops, R.id.shop_name));
        layout();
        shops.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("途安修理厂", ((MobileShopInfoVo) shadowOf(list).getNextStartedActivity().getSerializableExtra("shop")).getName());

        // The "more shops" link opens the full list under the title 推荐好店, with the same 12 cells
        // as the category page.
        page.findViewById(R.id.more_shops).performClick();
        ShopListActivity more = open(home, ShopListActivity.class);
        assertEquals("推荐好店", ((TextView) more.findViewById(R.id.title_tv)).getText().toString());
        RecyclerView all = more.findViewById(R.id.recyclerview);
        TestServer.waitFor(() -> all.getAdapter().getItemCount() == 12);

        // The search button belongs to the discount fragment itself, not to the category page.
        discount(home).getView().findViewById(R.id.search).performClick();
        ShopListActivity search = open(home, ShopListActivity.class);
        assertEquals("店铺搜索", ((TextView) search.findViewById(R.id.title_tv)).getText().toString());
        EditText name = search.findViewById(R.id.search_et);
        name.setText("火锅");
        // The keyboard's search action starts the query; the typed text alone sends nothing.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recyclerview);
        TestServer.waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals(List.of("老街火锅"), cells(found, R.id.shop_name));
    }

    @Test
    public void shopDetailShowsItsDataActivitiesAndGoodsOnSaleAndCallDials() {
        ShopDetailActivity detail = detail();
        assertEquals("洁亮洗车人民大街店", text(detail, R.id.name));
        assertEquals("地址：长春市朝阳区人民大街101号", text(detail, R.id.address));
        assertEquals("电话：0431-88000001", text(detail, R.id.phone));
        assertEquals("凭积分可抵部分消费，欢迎光临", text(detail, R.id.notice));
        // One row per shop activity, and all three are already present because detail() waited for
        // them.
        assertEquals(List.of("积分抵10%", "积分抵20%", "积分抵30%"), rows(detail.findViewById(R.id.activities)));
        // Goods load separately from the activities, so they need their own wait.
        TestServer.waitFor(() -> ((ViewGroup) detail.findViewById(R.id.goods)).getChildCount() == 2);
        assertEquals(List.of("精洗  ￥50.0/次  内外精洗一次", "普洗  ￥25.0/次  外观清洗一次"), rows(detail.findViewById(R.id.goods)));

        detail.findViewById(R.id.phone).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        // The dial intent carries only the number, without the "电话：" label shown on screen.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0431-88000001", dial.getDataString());
    }

    @Test
    public void payingWithAnActivityAndPointsChecksTheMerchantCodeAndStoresTheRecord() {
        logIn();
        ShopDetailActivity detail = detail();
        ((ViewGroup) detail.findViewById(R.id.activities)).getChildAt(0).performClick();
        ShopBuyActivity buy = open(detail, ShopBuyActivity.class);
        EditText money = buy.findViewById(R.id.input_money);
        ((CheckBox) buy.findViewById(R.id.check_use_points)).setChecked(true);
        // 100 yuan, up to 10% in points; the user's 20 points at 10 a yuan pay 2 yuan; 1 point a yuan paid.
        TestServer.waitFor(() -> {
            // The amount is set again on every poll, so the condition keeps retrying until the
            // exchange line shows the expected value.
            money.setText("100");
            return text(buy, R.id.shop_activity_exchange).equals("您可以使用20抵扣2.0元");
        });
        // 100 yuan minus the 2 yuan paid with points gives 98.0, and 98 yuan at one point a yuan
        // earns 98 points.
        assertEquals("折后价:98.0元", text(buy, R.id.discount_price));
        assertEquals("本次消费获得98积分", text(buy, R.id.consumption_points));
        assertEquals("98.0", text(buy, R.id.money));

        buy.findViewById(R.id.submit).performClick();
        // Submitting opens the merchant code dialog, which stays open across both attempts below.
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.input_code)).setText("1234");
        code.findViewById(R.id.confirm).performClick();
        // A wrong code shows a toast and writes no record.
        assertEquals("商家验证码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().table("shopRecords").isEmpty());

        ((EditText) code.findViewById(R.id.input_code)).setText("8888");
        code.findViewById(R.id.confirm).performClick();
        // A correct code leads to a MaterialDialog once the payment has gone through.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        JsonObject record = server.store().table("shopRecords").get(0);
        // Amounts are stored in cents: 100 yuan is 10000 and 98 yuan is 9800.
        assertEquals(10000, record.get("total_money").getAsInt());
        assertEquals(9800, record.get("money").getAsInt());
        assertEquals(20, record.get("points").getAsInt());
        assertEquals(98, record.get("points_total").getAsInt());
        assertEquals(1, record.get("activity_id").getAsInt());
        // The user's integral goes from 20, minus the 20 points spent, plus the 98 earned, to 98.
        assertEquals(98, server.store().find("users", "id", "1").get("integral").getAsInt());
    }

    @Test
    public void emptyAmountIsRefusedCentsArePaidAndLoggedOutPayingOpensLogin() {
        ShopDetailActivity detail = detail();
        detail.findViewById(R.id.buy).performClick();
        ShopBuyActivity loggedOut = open(detail, ShopBuyActivity.class);
        // Opened while logged out, the pay screen starts LoginActivity and finishes itself.
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loggedOut.isFinishing());

        logIn();
        detail.findViewById(R.id.buy).performClick();
        ShopBuyActivity buy = open(detail, ShopBuyActivity.class);
        // Submitting with no amount is refused with a toast, and no record is stored.
        buy.findViewById(R.id.submit).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().table("shopRecords").isEmpty());

        ((EditText) buy.findViewById(R.id.input_money)).setText("19.99");
        TestServer.tap(buy.findViewById(R.id.submit));
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.input_code)).setText("8888");
        code.findViewById(R.id.confirm).performClick();
        TestServer.waitFor(() -> !server.store().table("shopRecords").isEmpty());
        // 19.99 yuan is stored as 1999 cents, and with no points used the paid money equals the
        // total.
        assertEquals(1999, server.store().table("shopRecords").get(0).get("total_money").getAsInt());
        assertEquals(1999, server.store().table("shopRecords").get(0).get("money").getAsInt());
    }

    private void logIn() {
        // Login finishes in the background, so the helper waits for isLogined before any paying
        // step.
        UserCache cache = UserCache.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        cache.login("13800000000", "123456", null);
        TestServer.waitFor(cache::isLogined);
    }

    /** The detail of shop 1 as the list hands it over, once the server's copy has loaded. */
    private static ShopDetailActivity detail() {
        // Only the id and name are handed over, as a list does; the wait for three activity rows
        // shows the server's copy has loaded.
        MobileShopInfoVo shop = new MobileShopInfoVo();
        shop.setId(1);
        shop.setName("洁亮洗车人民大街店");
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("shop", shop)).setup().get();
        TestServer.waitFor(() -> ((ViewGroup) detail.findViewById(R.id.activities)).getChildCount() == 3);
        return detail;
    }

    /** Starts the screen that from asked for, with its intent. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // The next started intent must name the expected screen, and that same intent builds it so
        // its extras arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestServer.waitFor(() -> true);
        return activity;
    }

    private static HomeActivity openDiscountTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.tabbar)).getChildAt(2).performClick();
        TestServer.waitFor(() -> discount(home) != null && categoryPage(home) != null);
        return home;
    }

    private static DiscountFragment discount(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Fragments that have no view yet are skipped, so null means the tab is not shown yet
            // and waitFor keeps polling.
            if (f instanceof DiscountFragment && f.getView() != null) {
                return (DiscountFragment) f;
            }
        }
        return null;
    }

    /** The page of the first category (汽车服务). */
    private static View categoryPage(HomeActivity home) {
        ViewPager pages = discount(home).getView().findViewById(R.id.view_pager);
        // While the pager has no adapter this returns null, which keeps openDiscountTab waiting.
        return pages.getAdapter() == null ? null : ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
    }

    /** Lets the screen lay its views out. */
    private static void layout() {
        // Runs the main looper 100 ms ahead, so layout passes and posted work complete before
        // views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Each cell's text of the given view as the screen lays it out, or "广告:" and the name of an ad cell. */
    private static List<String> cells(RecyclerView list, int textId) {
        layout();
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View cell = list.findViewHolderForAdapterPosition(i).itemView;
            // An ad cell is recognised by the TAd in its tag, and a plain cell by the text of the
            // given view.
            cells.add(cell.getTag() instanceof TAd ? "广告:" + ((TAd) cell.getTag()).getName()
                    : ((TextView) cell.findViewById(textId)).getText().toString());
        }
        return cells;
    }

    private static List<String> rows(LinearLayout layout) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Each child of the layout must be a TextView, or the cast fails.
            rows.add(((TextView) layout.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
