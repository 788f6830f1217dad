/*
 * Covers the VIP course page, the VIP hub, the VIP quick test and the free-minutes experience
 * against a stub server. The tests edit user row 1 of that server directly to make the user VIP or
 * to give free minutes. setUp writes a bank and a version into local record 1, and logIn signs in
 * the cached user and waits for it. After changing the server row, a test calls userUpdateSession,
 * or logs out and in again, so the cached session holds the new values before a screen is built.
 * The static helpers row, name, find and text lay out and read views, and VideoTopicTest reuses
 * them.
 */
package com.priravo.yibaifen.ui.exam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.ExamDao;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.server.StubServer;
import com.priravo.yibaifen.ui.PlayVideoActivity;
import com.priravo.yibaifen.ui.exam.activity.ExamActivity;
import com.priravo.yibaifen.ui.exam.activity.MyErrorCollectActivity;
import com.priravo.yibaifen.ui.exam.activity.SuchengTestVipActivity;
import com.priravo.yibaifen.ui.exam.activity.SuchengTestVipExperienceFreeMinutesActivity;
import com.priravo.yibaifen.ui.exam.activity.VIPkechengActivity;
import com.priravo.yibaifen.ui.exam.activity.Yicuo100Activity;
import com.priravo.yibaifen.ui.exam.fragment.QuestionFragment;
import com.priravo.yibaifen.ui.exam.activity.VipCourseActivity;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.ui.home.fragment.DriveFragment;
import com.priravo.yibaifen.utils.SharedPreUtil;
import com.priravo.yibaifen.view.CustomerVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.priravo.yibaifen.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VIP course page, the VIP hub and the free VIP minutes. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private StubServer server;
    /**
     * The store's own JSON row for user 1. Adding a property changes what the server answers from
     * then on, and the tests also read it back to see what screens reported.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        user = server.store().find("users", "id", "1");
        // Bank and version are written before any screen is built, so every test starts on the
        // same bank.
        LocalInfo info = LocalDao.queryById(1L);
        info.setUser_tiku_id("70");
        info.setApp_version_code("1");
        LocalDao.updateLocal(info);
    }

    /**
     * Login completes asynchronously, so the method polls isLogined before any screen relies on
     * the session.
     */
    private void logIn() {
        UserCache cache = UserCache.getInstance(RuntimeEnvironment.getApplication());
        cache.login("13800000000", "123456", null);
        TestServer.waitFor(cache::isLogined);
    }

    /**
     * The view must be a TextView, or the cast throws ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row at the position of a list, laid out. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView binds rows only during layout, so it is measured unbounded and laid out
        // at 480 by 2000 pixels first. A row that falls outside that area has no holder, and the
        // call then throws NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the item_name text of the laid-out row; a row without that id throws
     * NullPointerException.
     */
    static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.item_name)).getText().toString();
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text equals the
     * given text exactly, or null when none does. Buttons match too, since they extend TextView.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The loop condition also guards the cast, so a view that is not a group ends the search
        // at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void coursesShowAndBuyingNeedsTheLicenceAndStaysUnpaid() {
        logIn();
        VipCourseActivity page = Robolectric.buildActivity(VipCourseActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // Two courses come from the stub. The price line starts on the first course and follows
        // the tapped row.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("小车科一科四VIP课程", name(list, 0));
        assertEquals("小车科一科四VIP课程  ¥98.0", text(page, R.id.price));
        assertEquals(View.VISIBLE, page.findViewById(R.id.enable_buy_container).getVisibility());
        tap(row(list, 1));
        assertEquals("小车全科VIP课程  ¥198.0", text(page, R.id.price));

        // With the agreement box unchecked, buying stops at a toast and no order reaches the
        // server.
        tap(page.findViewById(R.id.buy));
        assertEquals("请先阅读并同意《VIP课程协议》", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().table("vipOrders").isEmpty());

        page.<android.widget.CheckBox>findViewById(R.id.license_checkbox).setChecked(true);
        tap(page.findViewById(R.id.buy));
        // Waits for both the stored order and the toast that reports the unfinished payment.
        TestServer.waitFor(() -> !server.store().table("vipOrders").isEmpty()
                && "支付未完成，VIP课程未开通".equals(ShadowToast.getTextOfLatestToast()));
        // The order is for course 2, the row tapped last, with status 0. Neither the server row
        // nor the cached session becomes VIP.
        JsonObject order = server.store().table("vipOrders").get(0);
        assertEquals(2, order.get("course_id").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(0, user.get("is_vip").getAsInt());
        assertEquals(0, (int) UserCache.getInstance(page).getmUserSession().getUser().getIs_vip());
    }

    @Test
    public void aNonVipGoesToTheCoursesAVipToTheHubWhoseEntriesOpenTheirScreens() {
        LocalInfo info = LocalDao.queryById(1L);
        info.setUser_tiku_id("19"); // the tab's own VIP entry shows for banks other than the subject ones
        LocalDao.updateLocal(info);
        // Built before login. The first tap therefore sees a logged-in user who is not VIP and
        // opens the course page.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        logIn();
        View vipEntry = home.findViewById(R.id.to_vip);
        tap(vipEntry);
        assertEquals(VipCourseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        user.addProperty("is_vip", 1); // paid elsewhere: only a test makes a user VIP
        user.addProperty("expire_time", "2027-12-31");
        UserCache cache = UserCache.getInstance(home);
        // Refreshes the cached session from the server. The poll waits for the VIP flag before the
        // entry is tapped again.
        cache.userUpdateSession();
        TestServer.waitFor(() -> cache.getmUserSession().getUser().getIs_vip() == 1);
        tap(vipEntry);
        Intent hubIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(VIPkechengActivity.class.getName(), hubIntent.getComponent().getClassName());
        // Built from the captured intent, so the hub receives the extras the home screen sent.
        VIPkechengActivity hub = Robolectric.buildActivity(VIPkechengActivity.class, hubIntent).setup().get();
        assertEquals("您的VIP有效期：2027-12-31", text(hub, R.id.youxiaoqi));
        // Each row holds a view id, the expected screen, the expected int extra type (null skips
        // that check) and whether isVip must be true (null skips that check).
        Object[][] entries = {
                {R.id.vip, VipCourseActivity.class, null, null},
                {R.id.vip_exam, ExamActivity.class, 0, true},
                {R.id.vip_test, SuchengTestVipActivity.class, 0, null},
                {R.id.vip_yicuo100, Yicuo100Activity.class, 0, true},
                {R.id.my_error, MyErrorCollectActivity.class, 0, true},
                {R.id.collect, MyErrorCollectActivity.class, 0, true}};
        for (Object[] entry : entries) {
            tap(hub.findViewById((Integer) entry[0]));
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            if (entry[2] != null) {
                // The default of -1 makes a missing type extra fail the check.
                assertEquals(entry[2], next.getIntExtra("type", -1));
            }
            if (entry[3] != null) {
                // The default of false makes a missing isVip extra fail the check.
                assertTrue(next.getBooleanExtra("isVip", false));
            }
        }
    }

    @Test
    public void theVipQuickTestPagesTheSubjectsVipQuestionsForVipsOnly() {
        logIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SuchengTestVipActivity.class).putExtra("type", 1);
        SuchengTestVipActivity refused = Robolectric.buildActivity(SuchengTestVipActivity.class, open).setup().get();
        // A user who is not VIP is turned away while the screen is being created: it finishes,
        // shows a toast and starts the course page.
        assertTrue(refused.isFinishing());
        assertEquals("请先购买VIP课程", ShadowToast.getTextOfLatestToast());
        assertEquals(VipCourseActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());

        user.addProperty("is_vip", 1);
        UserCache cache = UserCache.getInstance(refused);
        cache.userUpdateSession();
        TestServer.waitFor(() -> cache.getmUserSession().getUser().getIs_vip() == 1);
        // A second screen from the same intent, now with the refreshed VIP session.
        SuchengTestVipActivity test = Robolectric.buildActivity(SuchengTestVipActivity.class, open).setup().get();
        TExamination first = ExamDao.queryByVipJichuId("682").get(0); // 科一's VIP exercise, in order
        assertEquals("VIP速成 1/20", text(test, R.id.title_tv));
        // The question page is found by matching its examination argument's id with the first VIP
        // question, so the order of the fragment list does not matter.
        Fragment page = test.getSupportFragmentManager().getFragments().stream()
                .filter(f -> ((TExamination) f.getArguments().getSerializable("examination")).getId().equals(first.getId()))
                .findFirst().get();
        RecyclerView options = page.getView().findViewById(R.id.answer_list);
        String right = QuestionFragment.rightAnswer(first);
        // The answer letter picks its option row: A is 0, B is 1, and "C" gives row 2. A letter
        // outside ABCDEFG gives -1.
        tap(row(options, "ABCDEFG".indexOf(right)));
        // A right answer moves the title from 1/20 to 2/20, counts one correct answer and stores
        // that answer in the local exam table.
        assertEquals("VIP速成 2/20", text(test, R.id.title_tv));
        assertEquals("答对 1  答错 0", text(test, R.id.total_num));
        assertEquals(right, ExamDao.queryById(first.getId()).get(0).getMy_answer());
    }

    @Test
    public void aVipCannotBuyAgainAndUsedUpMinutesOpenNothing() {
        // Set before login, so the session is VIP from the start and the page hides its buying
        // controls.
        user.addProperty("is_vip", 1);
        logIn();
        VipCourseActivity page = Robolectric.buildActivity(VipCourseActivity.class).setup().get();
        TestServer.waitFor(() -> page.findViewById(R.id.buy_disabled_tip).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.enable_buy_container).getVisibility());
        assertEquals("您已是VIP会员，无需重复购买", text(page, R.id.buy_disabled_tip));

        // The user loses VIP and gets one free minute. Logging out and in reloads the session with
        // these values.
        user.addProperty("is_vip", 0);
        user.addProperty("free_vip_minutes", 1);
        UserCache.getInstance(page).logout();
        logIn();
        Intent open = new Intent(page, SuchengTestVipExperienceFreeMinutesActivity.class).putExtra("type", 1);
        ActivityController<SuchengTestVipExperienceFreeMinutesActivity> controller =
                Robolectric.buildActivity(SuchengTestVipExperienceFreeMinutesActivity.class, open).setup();
        SuchengTestVipExperienceFreeMinutesActivity free = controller.get();
        assertEquals("剩余免费时间：1分钟", text(free, R.id.minutes_tip));
        // Stores zero remaining seconds for this phone, as if the minute had been played.
        SharedPreUtil.setUserSeconds(free, "13800000000", 0); // all played away
        // Pausing and resuming makes the screen reread the stored seconds. The server row is then
        // expected to fall to 0, which the wait below checks.
        controller.pause().resume();
        assertEquals("剩余免费时间：0分钟", text(free, R.id.minutes_tip));
        TestServer.waitFor(() -> user.get("free_vip_minutes").getAsInt() == 0);
        // With no time left, a tap on a list row shows the toast and sends the user to the course
        // page.
        tap(row(free.findViewById(R.id.jichu_list), 0));
        assertEquals("免费体验时间已用完", ShadowToast.getTextOfLatestToast());
        assertEquals(VipCourseActivity.class.getName(), shadowOf(free).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void freeMinutesOfferListsAndAPlayedVideoLowersThem() {
        // Thirty free minutes on the server row make the home tab offer the experience after
        // login.
        user.addProperty("free_vip_minutes", 30);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        logIn();
        // The offer shows when the 考驾照 tab comes back with the new login.
        home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DriveFragment)
                .forEach(Fragment::onResume);
        // The offer is the latest dialog shown, found through its texts.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(find(offer.getWindow().getDecorView(), "恭喜您！获得VIP课程免费时间30分钟") != null);
        tap(find(offer.getWindow().getDecorView(), "马上体验"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SuchengTestVipExperienceFreeMinutesActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<SuchengTestVipExperienceFreeMinutesActivity> controller =
                Robolectric.buildActivity(SuchengTestVipExperienceFreeMinutesActivity.class, next).setup();
        SuchengTestVipExperienceFreeMinutesActivity free = controller.get();
        assertEquals("剩余免费时间：30分钟", text(free, R.id.minutes_tip));
        assertEquals("VIP精选题", name(free.findViewById(R.id.jichu_list), 0));

        // The video url may come from a server answer, so the started activity is polled for.
        tap(free.findViewById(R.id.shipin));
        TestServer.waitFor(() -> shadowOf(free).peekNextStartedActivity() != null);
        Intent video = shadowOf(free).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("upload/video/vip_1.mp4", video.getStringExtra("url"));
        // The free screen is paused so that its later resume rereads the seconds the player leaves
        // behind.
        controller.pause();
        ActivityController<PlayVideoActivity> player = Robolectric.buildActivity(PlayVideoActivity.class, video).setup();
        CustomerVideoPlayer view = player.get().findViewById(R.id.videoplayer);
        view.onStatePlaying(); // the media player reports that playback began
        // Ninety seconds of main-looper time pass during playback, and the pause then leaves
        // 30*60-90 = 1710 seconds stored for this phone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        player.pause();
        assertEquals(30 * 60 - 90, SharedPreUtil.getUserSeconds(free, "13800000000"));

        // 1710 seconds is 28.5 minutes and shows as 29, so the half minute is not dropped. The
        // server row is brought to 29 as well.
        controller.resume();
        assertEquals("剩余免费时间：29分钟", text(free, R.id.minutes_tip));
        TestServer.waitFor(() -> user.get("free_vip_minutes").getAsInt() == 29);
    }
}
