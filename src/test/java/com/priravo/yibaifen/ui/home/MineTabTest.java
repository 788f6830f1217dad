/*
 * Robolectric tests of the 我的 tab on HomeActivity against a fresh stub server, with bank 70 stored
 * in setUp. They cover the login and share block, the entries that need a login, coach and
 * school-owner identities, the daily sign-in, the VIP entry and the question-bank update. Each
 * test seeds the store first and then calls openMineTab, which selects the fourth tab-bar item and
 * keeps the MyFragment view in mine. logIn has to come after openMineTab because it takes the
 * UserCache from home. Taps go through tap, which advances the clock one second first, and
 * nextScreen consumes each recorded start.
 */
package com.priravo.yibaifen.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.ExamDao;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.vo.MobileSchoolVo;
import com.priravo.yibaifen.server.StubServer;
import com.priravo.yibaifen.ui.exam.activity.VIPkechengActivity;
import com.priravo.yibaifen.ui.exam.activity.VipCourseActivity;
import com.priravo.yibaifen.ui.apply.activity.CoachEnterActivity;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.ui.home.fragment.MyFragment;
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.ui.mine.activity.MyOrderActivity;
import com.priravo.yibaifen.ui.mine.activity.MyShareActivity;
import com.priravo.yibaifen.ui.mine.activity.MyShareCreateAccountActivity;
import com.priravo.yibaifen.ui.mine.activity.QiandaoActivity;
import com.priravo.yibaifen.ui.mine.activity.SchoolInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab: the user block, the guarded entries, the daily sign-in and the question-bank update. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private StubServer server;
    /**
     * Kept so a test can drive home's lifecycle, as bankUpdateFinishesAfterTheScreenIsLeft does
     * when it destroys the screen mid-update.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    /**
     * Root view of the MyFragment, set by openMineTab; text, tapEntry and the tests search it.
     */
    private View mine;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        // The bank the user chose on the first start.
        LocalInfo info = LocalDao.queryById(1L);
        info.setUser_tiku_id("70");
        LocalDao.updateLocal(info);
    }

    private void openMineTab() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        ((ViewGroup) home.findViewById(R.id.tabbar)).getChildAt(3).performClick();
        // The fragment appears only after the tab switch, so it is polled for before its view is
        // read.
        TestServer.waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyFragment));
        mine = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get().getView();
    }

    private UserCache logIn() {
        // Logs in as the store's seeded user and blocks until the cache reports the login; home
        // must already exist.
        UserCache cache = UserCache.getInstance(home);
        cache.login("13800000000", "123456", null);
        TestServer.waitFor(cache::isLogined);
        return cache;
    }

    /** A tap, a second after the last one (the screen ignores double taps). */
    private void tap(View view) {
        // The second of fake time keeps two taps in a row from counting as a double tap; the
        // trivial waitFor then gives work posted by the click a chance to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        TestServer.waitFor(() -> true);
    }

    private void tapEntry(String name) {
        // Only cells the grid has laid out are searched, matched by their grid_name text; a
        // missing entry fails the test.
        RecyclerView grid = mine.findViewById(R.id.recyclerview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (name.equals(((TextView) cell.findViewById(R.id.grid_name)).getText().toString())) {
                tap(cell);
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private String nextScreen() {
        // Takes the next start off the record, so each call sees a newer start; returns null when
        // nothing was started.
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void loggedOutShowsTheLoginEntryLoggedInTheUserAndTheEntriesOpen() {
        openMineTab();
        // Logged out, to_login invites a login and login_info is hidden; a guarded entry such as
        // 我的订单 opens LoginActivity instead of its screen.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.to_login).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.login_info).getVisibility());
        tapEntry("我的订单");
        assertEquals(LoginActivity.class.getName(), nextScreen());

        // After login, the same view reads 分享 and the user block shows the seeded nick, no VIP
        // badge and 20 points; 我的订单 now opens its own screen.
        logIn();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.to_login).getVisibility());
        assertEquals("分享", text(R.id.to_login));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.login_info).getVisibility());
        assertEquals("学员小王", text(R.id.user_nick));
        assertEquals(View.GONE, mine.findViewById(R.id.is_vip).getVisibility());
        assertEquals("20", text(R.id.my_integral));
        assertEquals("签到", text(R.id.qiandao_btn));
        tapEntry("我的订单");
        assertEquals(MyOrderActivity.class.getName(), nextScreen());
    }

    @Test
    public void theLoginEntryBecomesTheShareAndACoachChoosesPictureOrAccount() {
        openMineTab();
        tap(mine.findViewById(R.id.to_login));
        assertEquals(LoginActivity.class.getName(), nextScreen());
        UserCache cache = logIn();
        tap(mine.findViewById(R.id.to_login));
        assertEquals(MyShareActivity.class.getName(), nextScreen());

        // A coach identity (identity_type 2) is added under identitis, the name getIdentitis reads
        // back, and the session is refreshed.
        JsonObject coach = new JsonObject();
        coach.addProperty("identity_type", 2);
        coach.addProperty("identity_id", 1);
        JsonArray identities = new JsonArray();
        identities.add(coach);
        server.store().find("users", "id", "1").add("identitis", identities);
        cache.userUpdateSession();
        // The session refresh is asynchronous, so the test waits until the cached user holds the
        // identity.
        TestServer.waitFor(() -> !cache.getUserSession().getUser().getIdentitis().isEmpty());
        tap(mine.findViewById(R.id.to_login));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet's second option is taken by position, as the second child of the content
        // root's first child, and must read 分享账号.
        TextView account = (TextView) ((ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals("分享账号", account.getText().toString());
        account.performClick();
        assertEquals(MyShareCreateAccountActivity.class.getName(), nextScreen());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void signInRecordsTheDayAndASecondTapOpensTheRecord() {
        // The seeded user last signed in yesterday with a streak of 3, so today's sign-in
        // continues it: 3 + 1 gives the 4 days in the toast.
        JsonObject user = server.store().find("users", "id", "1");
        user.addProperty("sign_date", LocalDate.now().minusDays(1).toString());
        user.addProperty("sign_count", 3);
        openMineTab();
        UserCache cache = logIn();

        tap(mine.findViewById(R.id.qiandao_btn));
        TestServer.waitFor(() -> "已签到".equals(text(R.id.qiandao_btn)));
        assertEquals("当前已连续签到4天", ShadowToast.getTextOfLatestToast());
        // Exactly one sign row on the server, and 20 + 5 = 25 points, show that the sign-in
        // reached the server.
        assertEquals(1, server.store().table("signs").size());
        TestServer.waitFor(() -> "25".equals(text(R.id.my_integral)));
        assertEquals(1, (int) cache.getmUserSession().getUser().getIs_sign());

        // A second tap on the now 已签到 button opens the record screen and adds no second sign row.
        tap(mine.findViewById(R.id.qiandao_btn));
        assertEquals(QiandaoActivity.class.getName(), nextScreen());
        assertEquals(1, server.store().table("signs").size());
    }

    @Test
    public void bankUpdateRefillsTheDatabaseAndClosesTheDialog() {
        // A copy of a bank-70 question, with the new id 99999 and new text, is added so that the
        // local database has something new to take in.
        JsonObject added = server.store().find("examination", "second_exam_storehouse_id", "70").deepCopy();
        added.addProperty("id", 99999);
        added.addProperty("content", "新增的题目");
        server.store().table("examination").add(added);
        // Counted after the add, so it includes the new question; after the update the local count
        // for bank 70 must equal it.
        long onServer = server.store().table("examination").stream()
                .filter(q -> "70".equals(q.get("second_exam_storehouse_id").getAsString())).count();
        openMineTab();

        tapEntry("题库更新");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("正在更新题库...", ((TextView) dialog.findViewById(R.id.hint_content)).getText().toString());
        // The dialog closes when the refill ends, which marks the point at which the database can
        // be checked.
        TestServer.waitFor(() -> !dialog.isShowing());
        assertEquals("新增的题目", ExamDao.queryById(99999).get(0).getContent());
        assertEquals(onServer, ExamDao.queryTotalCountByTiku("70"));
    }

    @Test
    public void bankUpdateFinishesAfterTheScreenIsLeft() {
        JsonObject added = server.store().find("examination", "second_exam_storehouse_id", "70").deepCopy();
        added.addProperty("id", 99999);
        server.store().table("examination").add(added);
        openMineTab();
        tapEntry("题库更新");
        // Home is destroyed right after the tap; three seconds of real time are waited out, and
        // the new question must still land in the local database.
        controller.pause().stop().destroy();
        long until = System.currentTimeMillis() + 3000;
        TestServer.waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(1, ExamDao.queryById(99999).size());
    }

    @Test
    public void aSchoolOwnerOpensItsSchoolOthersTheEnrolment() {
        // The user is made owner of the first stored school, through identity_type 1 and that
        // school's id.
        JsonObject school = server.store().table("schools").get(0);
        JsonObject identity = new JsonObject();
        identity.addProperty("identity_type", 1);
        identity.add("identity_id", school.get("id"));
        JsonArray identities = new JsonArray();
        identities.add(identity);
        server.store().find("users", "id", "1").add("identitis", identities);
        openMineTab();
        logIn();

        // 教练入驻 needs no identity and opens the enrolment screen directly.
        tapEntry("教练入驻");
        assertEquals(CoachEnterActivity.class.getName(), nextScreen());
        // 驾校入驻 is tapped on every poll until some screen starts, and that screen must then be
        // SchoolInfoActivity.
        TestServer.waitFor(() -> {
            tapEntry("驾校入驻");
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SchoolInfoActivity.class.getName(), next.getComponent().getClassName());
        // The data extra must be the owned school, matched by its id.
        assertEquals(school.get("id").getAsInt(), (int) ((MobileSchoolVo) next.getSerializableExtra("data")).getId());
    }

    @Test
    public void vipEntrySendsANonVipToThePurchaseAndAVipToTheCourses() {
        openMineTab();
        UserCache cache = logIn();
        // For a user who is not a VIP, my_order opens the purchase screen VipCourseActivity.
        tap(mine.findViewById(R.id.my_order));
        assertEquals(VipCourseActivity.class.getName(), nextScreen());

        LocalInfo info = LocalDao.queryById(1L);
        // Bank 19 is stored locally and is_vip is set on the server; once the refreshed session
        // shows the VIP badge, the same view opens VIPkechengActivity with type 0.
        info.setUser_tiku_id("19");
        LocalDao.updateLocal(info);
        server.store().find("users", "id", "1").addProperty("is_vip", 1);
        cache.userUpdateSession();
        TestServer.waitFor(() -> mine.findViewById(R.id.is_vip).getVisibility() == View.VISIBLE);
        tap(mine.findViewById(R.id.my_order));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(VIPkechengActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
    }
}
