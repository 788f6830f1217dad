/*
 * Robolectric tests that drive the screens reached from the 我的 tab against a StubServer, then
 * check both the views and the rows the stub's store holds. Each test gets a fresh stub from
 * setUp, usually logs in through the UserCache singleton, and opens screens with the open helpers.
 * The tests then read text and list rows through small view helpers, and follow started intents
 * with next. Results passed between screens are replayed by hand with receiveResult. The home
 * field is set only by mineTab, so any test that reads home must call mineTab first.
 */
package com.priravo.yibaifen.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.vo.MobileFirstCourseTypeVo;
import com.priravo.yibaifen.server.StubServer;
import com.priravo.yibaifen.ui.WebViewActivity;
import com.priravo.yibaifen.ui.apply.activity.SchoolDetailActivity2;
import com.priravo.yibaifen.ui.apply.activity.SchoolListActivity;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.ui.home.fragment.MyFragment;
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.ui.mine.activity.HelpFeedBackActivity;
import com.priravo.yibaifen.ui.mine.activity.MsgCenterActivity;
import com.priravo.yibaifen.ui.mine.activity.MyContactsActivity;
import com.priravo.yibaifen.ui.mine.activity.MyFocusActivity;
import com.priravo.yibaifen.ui.mine.activity.MyIncomeActivity;
import com.priravo.yibaifen.ui.mine.activity.MyIntegralActivity;
import com.priravo.yibaifen.ui.mine.activity.MyOrderActivity;
import com.priravo.yibaifen.ui.mine.activity.MyShareActivity;
import com.priravo.yibaifen.ui.mine.activity.MyShareCreateAccountActivity;
import com.priravo.yibaifen.ui.mine.activity.PersonalActivity;
import com.priravo.yibaifen.ui.mine.activity.PersonalHomeActivity;
import com.priravo.yibaifen.ui.mine.activity.QiandaoActivity;
import com.priravo.yibaifen.ui.mine.activity.SettingActivity;
import com.priravo.yibaifen.ui.mine.activity.SignInfoActivity;
import com.priravo.yibaifen.ui.mine.activity.WithdrawBankActivity;
import com.priravo.yibaifen.ui.mine.activity.WithdrawSuccessActivity;
import com.priravo.yibaifen.ui.mine.activity.ZhanghaoanquanActivity;
import com.priravo.yibaifen.ui.mine.adapter.CarTypeLeftAdapter;
import com.priravo.yibaifen.utils.GsonUtil;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.priravo.yibaifen.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens the 我的 tab opens, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * The stub backing every request in one test; its store tables and sessions are where the
     * tests check what the screens sent.
     */
    private StubServer server;
    /**
     * Set only as a side effect of mineTab; it stays null in tests that never open the 我的 tab.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        // A new stub per test, so writes such as uploads, withdrawals or deleted users never leak
        // between tests.
        server = TestServer.fresh();
        // The local record with id 1 is used without a null check, so it must already exist once
        // TestServer.fresh returns; its tiku id is set to "70" and written back before any screen
        // reads it.
        LocalInfo info = LocalDao.queryById(1L);
        info.setUser_tiku_id("70");
        LocalDao.updateLocal(info);
    }

    /**
     * Logs in with fixed credentials and blocks until isLogined turns true; the cache is returned
     * so tests can read the session's user after saves.
     */
    private UserCache logIn() {
        UserCache cache = UserCache.getInstance(RuntimeEnvironment.getApplication());
        cache.login("13800000000", "123456", null);
        TestServer.waitFor(cache::isLogined);
        return cache;
    }

    /**
     * Same as the two-argument form with a null intent, for screens that need no extras.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start and resume, so its first requests are
        // already sent when waitFor is called.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The condition is already true, so the screen's state is never checked here; the call
        // only gives waitFor its turn to run before the activity is handed back.
        TestServer.waitFor(() -> true);
        return activity;
    }

    /** The 我的 tab of a new home screen. */
    private View mineTab() {
        // Opens a new home screen and clicks the fourth child of the tab bar. It waits until a
        // MyFragment is attached, then returns that fragment's root view, which later assertions
        // keep polling as it updates.
        home = open(HomeActivity.class);
        ((ViewGroup) home.findViewById(R.id.tabbar)).getChildAt(3).performClick();
        TestServer.waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyFragment));
        return home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get().getView();
    }

    /**
     * Casts the found view to TextView, so an id of any other view type throws ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events, so only what the screen reads on submit is
     * exercised.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The list's rows as "name | info". */
    private static List<String> rows(Activity screen) {
        // Reads only the rows the RecyclerView has laid out as children, so rows scrolled out of
        // view are not listed.
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row layout must contain row_name and row_info; a row without them throws a
            // NullPointerException.
            rows.add(((TextView) row.findViewById(R.id.row_name)).getText() + " | " + ((TextView) row.findViewById(R.id.row_info)).getText());
        }
        return rows;
    }

    /**
     * Waits for an exact count, not a minimum, so a list that shows more rows than expected keeps
     * the wait going.
     */
    private static List<String> rowsOnceLoaded(Activity screen, int count) {
        TestServer.waitFor(() -> rows(screen).size() == count);
        return rows(screen);
    }

    /**
     * Depth-first search in child order that returns the first view whose whole text equals the
     * given string, or null when none does.
     */
    private static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two calls yield two different
     * starts, and it gives null when nothing was started.
     */
    private static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * The stub's row for user 1; it becomes null once the account is deleted.
     */
    private JsonObject user() {
        return server.store().find("users", "id", "1");
    }

    @Test
    // In the start tour's native graphics mode, where picked photos are decoded for real.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void personalInfoSavesTheNickNameAndAvatarAndTheMineTabShowsThem() throws Exception {
        // Writes an 8×8 PNG into the public pictures folder so the photo picker has exactly one
        // image to list.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        View mine = mineTab();
        UserCache cache = logIn();
        PersonalActivity personal = open(PersonalActivity.class);
        assertEquals("学员小王", text(personal, R.id.nick_et));
        // A nick made only of a space is refused by save with a toast, before anything is sent.
        type(personal, R.id.nick_et, " ");
        tap(personal.findViewById(R.id.save));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        tap(personal.findViewById(R.id.avatar));
        Intent pick = next(personal);
        Activity picker = open(BGAPhotoPickerActivity.class, pick);
        // Reaches the picker's grid by position, as the second child of the content view's first
        // child, so a change to the picker layout breaks this line.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The confirm button's text includes the count of picked photos, one of one here.
        tap(byText(picker.getWindow().getDecorView(), "确定(1/1)"));
        // Hands the picker's result back to the personal screen as if it had returned on its own.
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The server stores the upload before the screen has its reply: wait for the screen's avatar path too.
        TestServer.waitFor(() -> server.store().table("uploads").size() == 1 && server.store().table("uploads").get(0)
                .get("path").getAsString().equals(((Object[]) ReflectionHelpers.getField(personal, "mValues"))[0]));
        type(personal, R.id.nick_et, "新昵称");
        tap(personal.findViewById(R.id.save));
        // The nick changes in the 我的 tab that was opened before login, without reopening it.
        TestServer.waitFor(() -> "新昵称".equals(((TextView) mine.findViewById(R.id.user_nick)).getText().toString()));
        assertEquals("新昵称", user().get("nick_name").getAsString());
        // The one stored upload's path must equal the user row's headimg and the cached session
        // user's headimg, so the save sent the uploaded path.
        String avatar = server.store().table("uploads").get(0).get("path").getAsString();
        assertEquals(avatar, user().get("headimg").getAsString());
        assertEquals(avatar, cache.getmUserSession().getUser().getHeadimg());
    }

    @Test
    public void mySchoolIsChosenAmongMySignUpsAndThenOpensFromTheMineTab() {
        View mine = mineTab();
        UserCache cache = logIn();
        PersonalActivity personal = open(PersonalActivity.class);
        // With no school chosen yet, the label shows the unset text.
        assertEquals("我的驾校：未设置", text(personal, R.id.my_school));
        tap(personal.findViewById(R.id.my_school));
        Intent pick = next(personal);
        // The picker intent carries the logged-in user's id, 1.
        assertEquals(1, pick.getIntExtra("user_id", 0));
        SchoolListActivity list = open(SchoolListActivity.class, pick);
        RecyclerView schools = list.findViewById(R.id.recyclerview);
        // Each poll taps any laid-out row showing the school's name, until the list screen is
        // finishing after returning its choice.
        TestServer.waitFor(() -> {
            for (int i = 0; i < schools.getChildCount(); i++) {
                if (byText(schools.getChildAt(i), "杭州西湖驾校") != null) {
                    tap(schools.getChildAt(i));
                }
            }
            return list.isFinishing();
        });
        // Replays the list's result into the personal screen; the label updates from it before
        // anything is saved.
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("我的驾校：杭州西湖驾校", text(personal, R.id.my_school));
        tap(personal.findViewById(R.id.save));
        // Saving is asynchronous; the session's school id turns non-null only once the reply is
        // back, and the server row then holds 6.
        TestServer.waitFor(() -> cache.getmUserSession().getUser().getSchool_id() != null);
        assertEquals(6, user().get("school_id").getAsInt());

        // The 我的 tab's grid is searched by row text, and the matching row is tapped.
        RecyclerView grid = mine.findViewById(R.id.recyclerview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (byText(grid.getChildAt(i), "我的驾校") != null) {
                tap(grid.getChildAt(i));
            }
        }
        // Read from home, which mineTab set, because the tab's fragment starts the school detail
        // screen from the home activity.
        Intent school = next(home);
        assertEquals(SchoolDetailActivity2.class.getName(), school.getComponent().getClassName());
        // The school id travels as the string "6", although the store holds it as the number 6.
        assertEquals("6", school.getStringExtra("id"));
    }

    @Test
    public void logoutFromPersonalInfoShowsTheLoginEntryAgain() {
        View mine = mineTab();
        logIn();
        // While logged in, the to_login view shows the share text instead of the login text.
        assertEquals("分享", ((TextView) mine.findViewById(R.id.to_login)).getText().toString());
        PersonalActivity personal = open(PersonalActivity.class);
        tap(personal.findViewById(R.id.logout));
        TestServer.waitFor(personal::isFinishing);
        assertFalse(UserCache.getInstance(personal).isLogined());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.to_login).getVisibility());
        assertEquals("登录/注册", ((TextView) mine.findViewById(R.id.to_login)).getText().toString());
        // Logout empties the stub's sessions, so it reaches the server and does not only clear
        // local state.
        assertTrue(server.store().sessions().isEmpty());
    }

    @Test
    public void accountDeletionAfterTheNoticeRemovesTheUserAndLogsOut() {
        logIn();
        PersonalActivity personal = open(PersonalActivity.class);
        tap(personal.findViewById(R.id.to_security));
        Intent security = next(personal);
        assertEquals(ZhanghaoanquanActivity.class.getName(), security.getComponent().getClassName());
        ZhanghaoanquanActivity screen = open(ZhanghaoanquanActivity.class, security);
        tap(screen.findViewById(R.id.zhanghaozhuxiao));
        // The deletion tap shows a notice dialog, and the deletion request is sent only from that
        // dialog's confirm button.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(byText(notice.getWindow().getDecorView(), "注销须知"));
        tap(byText(notice.getWindow().getDecorView(), "注销账号"));
        TestServer.waitFor(screen::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // The stub's user row is gone and the local login is cleared.
        assertNull(user());
        assertFalse(UserCache.getInstance(screen).isLogined());
    }

    @Test
    public void homePageOrdersFocusAndContactsListTheUsersData() {
        // A post for user 1 is put in before login, so the personal home screen's first load lists
        // it.
        JsonObject post = new JsonObject();
        post.addProperty("user_id", 1);
        post.addProperty("content", "科二一次过了");
        post.addProperty("create_time", "2026-12-05 09:00:00");
        server.store().table("topicPosts").add(post);
        logIn();
        PersonalHomeActivity home = open(PersonalHomeActivity.class);
        assertEquals(List.of("科二一次过了 | 2026-12-05 09:00:00"), rowsOnceLoaded(home, 1));
        assertTrue(text(home, R.id.head_text).startsWith("学员小王"));
        // The header combines the nick with the user's focus and contact counts, both 2 in the
        // stub's data.
        assertTrue(text(home, R.id.head_text).contains("关注 2  人脉 2"));

        MyFocusActivity focus = open(MyFocusActivity.class);
        assertEquals(List.of("长春一汽驾校 | 驾校", "王教练 | 教练"), rowsOnceLoaded(focus, 2));
        RecyclerView list = focus.findViewById(R.id.recyclerview);
        // Tapping the second row, a coach, opens coach detail with the coach id as a string; the
        // class is named by string because it is not imported.
        tap(list.getChildAt(1));
        Intent detail = next(focus);
        assertEquals("com.priravo.yibaifen.ui.apply.activity.CoachDetailActivity2", detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        // The row's action button cancels that focus; the list drops to one row and the attentions
        // table to one entry.
        tap(list.getChildAt(0).findViewById(R.id.row_action));
        TestServer.waitFor(() -> rows(focus).size() == 1);
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("王教练 | 教练"), rows(focus));
        assertEquals(1, server.store().table("attentions").size());

        MyOrderActivity orders = open(MyOrderActivity.class);
        // Orders are listed newest first, each row naming the seller with its kind, then the item,
        // price and time.
        assertEquals(List.of("陈陪练（陪练） | 道路陪练  ¥100.00  2026-12-03 10:00:00",
                "赵教练（教练） | C2包过班  ¥4500.00  2026-12-02 10:00:00",
                "杭州西湖驾校（驾校） | C1手动挡普通班  ¥3800.00  2026-12-01 10:00:00"), rowsOnceLoaded(orders, 3));

        MyContactsActivity contacts = open(MyContactsActivity.class);
        // The contacts header gives the direct and indirect counts, one each, and rows mask the
        // middle of each phone number.
        TestServer.waitFor(() -> text(contacts, R.id.head_text).equals("直接人脉 1    间接人脉 1"));
        assertEquals(List.of("学员小李  138****0001 | 直接人脉  2024-03-01 12:00:00",
                "学员小赵  138****0002 | 间接人脉  2024-03-02 12:00:00"), rowsOnceLoaded(contacts, 2));
    }

    @Test
    public void aSignInShowsInTheSignRecordAndTheIntegral() {
        View mine = mineTab();
        logIn();
        tap(mine.findViewById(R.id.qiandao_btn));
        // The sign-in button's text changes once the server has accepted the sign-in.
        TestServer.waitFor(() -> "已签到".equals(((TextView) mine.findViewById(R.id.qiandao_btn)).getText().toString()));

        QiandaoActivity record = open(QiandaoActivity.class);
        // The sign record shows today's date with the 5 points the sign-in gave.
        assertEquals(List.of(LocalDate.now() + " | +5积分"), rowsOnceLoaded(record, 1));
        assertEquals("已连续签到1天", text(record, R.id.head_text));

        MyIntegralActivity integral = open(MyIntegralActivity.class);
        List<String> rows = rowsOnceLoaded(integral, 2);
        // The balance adds the 20 points given at registration to the 5 from today's sign-in: 20 +
        // 5 = 25.
        assertEquals("当前积分：25", text(integral, R.id.head_text));
        // The newest entry, today's sign-in, is listed first.
        assertTrue(rows.get(0).startsWith("签到  +5 | " + LocalDate.now()));
        assertEquals("注册赠送  +20 | 2024-03-01 09:00:00", rows.get(1));
    }

    @Test
    public void withdrawalOfTheBalanceNeedsEveryFieldAndEndsOnTheSuccessScreen() {
        logIn();
        MyIncomeActivity income = open(MyIncomeActivity.class);
        // The balance is waited for, because the button reads it when building the next intent.
        TestServer.waitFor(() -> text(income, R.id.head_text).equals("可提现余额：¥75.50"));
        assertEquals("推荐学员报名奖励  +25.50 | 2024-03-02 09:00:00", rowsOnceLoaded(income, 2).get(0));
        tap(income.findViewById(R.id.head_btn));
        Intent bank = next(income);
        // The balance goes on to the bank form as the string "75.50".
        assertEquals("75.50", bank.getStringExtra("money"));

        WithdrawBankActivity form = open(WithdrawBankActivity.class, bank);
        type(form, R.id.account_et, "6222020000000000");
        type(form, R.id.name, "王小明");
        type(form, R.id.bank_name, "工商银行");
        tap(form.findViewById(R.id.submit));
        // With the opening-bank field empty, a toast refuses the form and no withdrawal reaches
        // the store.
        assertEquals("开户行不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().table("withdraws").isEmpty());

        type(form, R.id.kaihuhang, "长春分行");
        tap(form.findViewById(R.id.submit));
        TestServer.waitFor(() -> !server.store().table("withdraws").isEmpty());
        JsonObject withdraw = server.store().table("withdraws").get(0);
        // The amount is sent in cents: 75.50 × 100 = 7550.
        assertEquals(7550, withdraw.get("apply_money").getAsInt());
        assertEquals("6222020000000000", withdraw.get("receive_account").getAsString());
        // The success screen starts only after the reply, so the start is polled for before it is
        // read.
        TestServer.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(WithdrawSuccessActivity.class.getName(), next(form).getComponent().getClassName());
    }

    /**
     * FileProvider keeps the roots it read from the first app in a static cache, while each test has an
     * app with its own cache folder: the share test forgets them before and after (so the update test
     * of the home screen, which shares the provider, reads its own).
     */
    private static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Reads the private static field sCache by reflection; the map is shared by every
        // FileProvider in the process.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void theSharePictureGoesToTheSystemShareAndACoachGetsAnAccount() throws Exception {
        // Cleared before the test and again in finally, so a failing share test still leaves no
        // stale roots for the tests after it.
        forgetFileProviderRoots();
        try {
            sharePictureAndAccount();
        } finally {
            forgetFileProviderRoots();
        }
    }

    private void sharePictureAndAccount() throws Exception {
        logIn();
        MyShareActivity share = open(MyShareActivity.class);
        tap(share.findViewById(R.id.share_btn));
        Intent chooser = next(share);
        // The share button starts a chooser that wraps a SEND intent, whose stream URI points into
        // the provider's update root.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.priravo.yibaifen.fileprovider/update/share.png", picture.toString());
        // The shared picture is written to the screen's cache folder and is not empty.
        assertTrue(new File(share.getCacheDir(), "share.png").length() > 0);

        // Gives the stored user a coach identity, type 2 under the key identitis, before the
        // account screen loads; without it the screen refuses, as the refusal test shows.
        JsonObject coach = new JsonObject();
        coach.addProperty("identity_type", 2);
        coach.addProperty("identity_id", 1);
        JsonArray identities = new JsonArray();
        identities.add(coach);
        user().add("identitis", identities);
        MyShareCreateAccountActivity account = open(MyShareCreateAccountActivity.class);
        TestServer.waitFor(() -> text(account, R.id.share_text).startsWith("账号："));
        // The screen shows the account and password of the one PC account row it created.
        JsonObject made = server.store().table("pcAccounts").get(0);
        assertEquals("账号：" + made.get("account").getAsString() + "\n密码：" + made.get("password").getAsString(),
                text(account, R.id.share_text));
    }

    @Test
    public void settingsClearTheCacheOpenTheAgreementAndSendFeedback() throws Exception {
        // A 4096-byte file in the cache folder makes the shown size 4096 / 1024 = 4.00KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bin");
        Files.write(cached.toPath(), new byte[4096]);
        logIn();
        SettingActivity settings = open(SettingActivity.class);
        // The version line comes from a request, so it is waited for before the cache steps.
        TestServer.waitFor(() -> text(settings, R.id.version).equals("当前版本1.0(已是最新版)"));
        tap(settings.findViewById(R.id.personal));
        assertEquals(PersonalActivity.class.getName(), next(settings).getComponent().getClassName());
        assertEquals("4.00KB", text(settings, R.id.cache_data));
        tap(settings.findViewById(R.id.clear_cache));
        // Clearing resets the shown size to 0B and deletes the file itself.
        assertEquals("0B", text(settings, R.id.cache_data));
        assertFalse(cached.exists());

        tap(settings.findViewById(R.id.xieyi));
        // The agreement page is started only after an asynchronous step, so the start is polled
        // for.
        TestServer.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent page = next(settings);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));

        tap(settings.findViewById(R.id.feed_back));
        HelpFeedBackActivity feedback = open(HelpFeedBackActivity.class, next(settings));
        // The feedback screen first lists the one feedback already in the stub.
        assertEquals(List.of("希望增加夜间模式 | 功能建议  2024-03-01 20:00:00"), rowsOnceLoaded(feedback, 1));
        tap(feedback.findViewById(R.id.submit));
        // Submitting with empty content is refused with a toast before anything is sent.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // The feedback type is picked by the text of a child of feedback_types.
        tap(byText(feedback.findViewById(R.id.feedback_types), "题库纠错"));
        type(feedback, R.id.content_et, "第3题答案有误");
        tap(feedback.findViewById(R.id.submit));
        // The new feedback appears first, while in the store it is the second row, after the
        // seeded one.
        assertTrue(rowsOnceLoaded(feedback, 2).get(0).startsWith("第3题答案有误 | 题库纠错  "));
        assertEquals("1", server.store().table("feedbacks").get(1).get("user_id").getAsString());
    }

    @Test
    public void messagesListEachKindAndReadingOneLowersTheUnreadCounts() {
        View mine = mineTab();
        logIn();
        // The unread marker in the 我的 tab shows once login has loaded the unread counts.
        TestServer.waitFor(() -> mine.findViewById(R.id.has_msg).getVisibility() == View.VISIBLE);
        MsgCenterActivity messages = open(MsgCenterActivity.class);
        // Each tab's label carries its unread count in brackets while the count is above zero.
        TestServer.waitFor(() -> text(messages, R.id.tab_system).equals("系统消息(1)"));
        assertEquals("回复(1)", text(messages, R.id.tab_reply));
        assertEquals(List.of("[未读] 系统通知 | 欢迎使用，祝你早日拿到驾照。\n2024-03-03 08:00:00"), rowsOnceLoaded(messages, 1));
        tap(((RecyclerView) messages.findViewById(R.id.recyclerview)).getChildAt(0));
        // Reading the only unread system message drops the count and its brackets, and marks
        // message 3 read in the store.
        TestServer.waitFor(() -> text(messages, R.id.tab_system).equals("系统消息"));
        assertEquals("1", server.store().find("messages", "id", "3").get("is_read").getAsString());

        tap(messages.findViewById(R.id.tab_letter));
        TestServer.waitFor(() -> rows(messages).size() == 1 && rows(messages).get(0).startsWith("私信"));
        tap(messages.findViewById(R.id.tab_reply));
        TestServer.waitFor(() -> rows(messages).size() == 1 && rows(messages).get(0).startsWith("[未读] 新回复"));
        tap(((RecyclerView) messages.findViewById(R.id.recyclerview)).getChildAt(0));
        TestServer.waitFor(() -> text(messages, R.id.tab_reply).equals("回复"));
        // Once the reply is read as well, the 我的 tab hides its marker, so the two screens share
        // the unread state.
        TestServer.waitFor(() -> mine.findViewById(R.id.has_msg).getVisibility() == View.GONE);

        // The row's action button deletes that reply; the list empties and message 1 leaves the
        // store.
        tap(((RecyclerView) messages.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.row_action));
        TestServer.waitFor(() -> rows(messages).isEmpty());
        assertNull(server.store().find("messages", "id", "1"));
    }

    @Test
    public void refusalsReachTheUserAndAnExpiredSessionLogsOut() {
        UserCache cache = logIn();
        // Asks for 100.00 against a balance of 75.50; the server's refusal text is shown as a
        // toast and no screen is started.
        WithdrawBankActivity form = open(WithdrawBankActivity.class, new Intent().putExtra("money", "100.00"));
        type(form, R.id.account_et, "6222020000000000");
        type(form, R.id.name, "王小明");
        type(form, R.id.bank_name, "工商银行");
        type(form, R.id.kaihuhang, "长春分行");
        tap(form.findViewById(R.id.submit));
        TestServer.waitFor(() -> "提现金额超出余额".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(form));
        // The stub now fails the withdraw endpoint, and the screen shows its network-error toast
        // instead.
        server.fail("mobile/api/user/access/applyWithdraw.htm");
        tap(form.findViewById(R.id.submit));
        TestServer.waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));

        // The user has no coach identity here, so the account screen refuses and creates no PC
        // account.
        open(MyShareCreateAccountActivity.class);
        TestServer.waitFor(() -> "只有教练可以分享账号".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().table("pcAccounts").isEmpty());

        // Dropping every server session makes the integral screen's next request come back as
        // unauthorised; the cache then logs out and the login screen is started.
        server.store().sessions().clear();
        MyIntegralActivity integral = open(MyIntegralActivity.class);
        TestServer.waitFor(() -> !cache.isLogined());
        assertEquals("com.priravo.yibaifen.ui.login.LoginActivity", next(integral).getComponent().getClassName());
    }

    @Test
    public void signUpInfoOpenedLoggedOutShowsTheIdentityOnceLoggedIn() {
        // Opened logged out, the screen starts the login screen right away. It stays open, and its
        // identity view turns visible after login without being reopened.
        SignInfoActivity info = open(SignInfoActivity.class);
        assertEquals(LoginActivity.class.getName(), next(info).getComponent().getClassName());
        logIn();
        TestServer.waitFor(() -> info.findViewById(R.id.rb_normal).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aVersionCheckLeftBeforeItsAnswerShowsNothing() {
        // Lets the screen settle for a second, clicks the version check, then destroys the screen
        // before the reply arrives.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.get().findViewById(R.id.check_version).performClick();
        settings.pause().stop().destroy();
        // Waits two seconds of wall-clock time so any late reply would be delivered, yet no toast
        // may appear for the destroyed screen.
        long until = System.currentTimeMillis() + 2000;
        TestServer.waitFor(() -> System.currentTimeMillis() > until);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCourseTypeRowReboundToATypeWithoutChildrenIsBlank() {
        // Two course types, the first with one child named C1 and the second with no children.
        CarTypeLeftAdapter adapter = new CarTypeLeftAdapter(RuntimeEnvironment.getApplication());
        adapter.addItems(GsonUtil.getGson().fromJson("[{\"name\":\"小车\",\"children\":[{\"name\":\"C1\"}]},{\"name\":\"其他\"}]",
                new TypeToken<List<MobileFirstCourseTypeVo>>() {
                }.getType()));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // The same holder is bound to row 0 and then rebound to row 1, so row 1 must set its text
        // to empty instead of keeping C1 from row 0.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.text_tv)).getText().toString());
    }

    @Test
    public void aLongListLoadsItsSecondPage() {
        // Adds 24 copies of the seeded feedback with ids 100 to 123, giving 25 rows in all.
        for (int i = 0; i < 24; i++) {
            JsonObject feedback = server.store().table("feedbacks").get(0).deepCopy();
            feedback.addProperty("id", 100 + i);
            server.store().table("feedbacks").add(feedback);
        }
        logIn();
        HelpFeedBackActivity feedback = open(HelpFeedBackActivity.class);
        RecyclerView list = feedback.findViewById(R.id.recyclerview);
        // The first page holds 20 rows; loading more brings the remaining 5, for 25.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 20);
        ((BGARefreshLayout) feedback.findViewById(R.id.refresh)).beginLoadingMore();
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 25);
    }
}
