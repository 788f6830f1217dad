/*
 * Robolectric tests that fill in the school, coach and partner enter forms, edit the owner's
 * profile, courses and sites, list students and use the photo picker, all against a StubServer
 * whose stored tables the assertions read. No screen is launched for real. open() takes the
 * caller's next started intent, builds that screen from it and keeps the intent in started.
 * answer() later returns the finished screen's result to the caller through that same intent.
 * Server replies arrive asynchronously, so checks wait through TestServer.waitFor. find() and
 * shown() first idle the main looper for 100 ms so posted layout work has run. Tests that need a
 * session call logIn(), which gives the seeded user 1 the identities it lists.
 */
package com.priravo.yibaifen.ui.apply;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.server.StubServer;
import com.priravo.yibaifen.ui.apply.activity.CoachEnterActivity;
import com.priravo.yibaifen.ui.apply.activity.MapActivity;
import com.priravo.yibaifen.ui.apply.activity.PartnerEnterActivity;
import com.priravo.yibaifen.ui.apply.activity.SchoolEnterActivity;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.ui.mine.activity.CoachInfoActivity;
import com.priravo.yibaifen.ui.mine.activity.PartnerInfoActivity;
import com.priravo.yibaifen.ui.mine.activity.SchoolInfoActivity;
import com.priravo.yibaifen.ui.mine.activity.SignInfo2Activity;
import com.priravo.yibaifen.ui.mine.activity.SignInfoActivity;
import com.priravo.yibaifen.ui.mine.activity.SiteEditActivity;
import com.priravo.yibaifen.utils.IdentityUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import static com.priravo.yibaifen.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Entering as a school, coach or partner; the own profiles with their courses and sites; my
 * students; the photo picker.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterTest {
    /**
     * The server TestServer.fresh() returns for this test; its store() holds the tables that every
     * data assertion reads.
     */
    private StubServer server;
    /**
     * Set only by logIn(), so waitForIdentity() works only in tests that have logged in.
     */
    private UserCache cache;
    /** The intent that started each screen opened here, to give its answer back. */
    private final Map<Activity, Intent> started = new HashMap<>();

    @Before
    public void setUp() {
        server = TestServer.fresh();
    }

    /** Logs in the seeded user, who first holds the given identities ({type, id} pairs). */
    private void logIn(int... identities) {
        JsonArray list = new JsonArray();
        // Reads the arguments two at a time, so their number must be even: logIn(2, 1) gives one
        // identity of type 2 with id 1.
        for (int i = 0; i < identities.length; i += 2) {
            list.add(JsonParser.parseString("{\"identity_type\": " + identities[i] + ", \"identity_id\": " + identities[i + 1] + "}"));
        }
        // The identities go into user 1's stored row under the key "identitis" before the login,
        // so the session's user carries them.
        server.store().find("users", "id", "1").add("identitis", list);
        cache = UserCache.getInstance(APP.getInstance());
        // A session of an earlier test is not this server's.
        cache.logout();
        cache.login("13800000000", "123456", null);
        // Login replies asynchronously, so the wait also checks the identity count; logIn(1, 1, 2,
        // 1) waits until the session's user has two identities.
        TestServer.waitFor(() -> cache.isLogined() && cache.getmUserSession().getUser().getIdentitis().size() == identities.length / 2);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The screen that the caller started last, shown. */
    private <T extends Activity> T open(Activity caller, Class<T> type) {
        // Waits for the start to appear instead of assuming it already happened, because a screen
        // may start the next one only after a reply or a posted step.
        TestServer.waitFor(() -> shadowOf(caller).peekNextStartedActivity() != null);
        // Taking the intent removes it, so the next open() on the same caller sees the start after
        // this one.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // Kept so that answer() can hand back the same intent, which the caller's shadow uses to
        // find the matching request.
        started.put(screen, intent);
        return screen;
    }

    /** Gives the caller the answer of a screen it started for a result. */
    private void answer(Activity caller, Activity screen) {
        // A result is delivered only once the screen has finished itself, which is when its result
        // code and intent are final.
        assertTrue(screen.isFinishing());
        // receiveResult looks up the request code registered for this intent when the caller
        // started it, then calls the caller's onActivityResult.
        shadowOf(caller).receiveResult(started.get(screen), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        TestServer.waitFor(() -> true);
    }

    /** MapActivity's answer: the position the user searched. */
    private void answerMap(Activity caller) {
        // Unlike open(), MapActivity is never built: its start is taken and a fixed answer is
        // given at once.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());
        // These values reappear in later checks of stored schools and sites: lat 43.9,
        // district_code "220102", district_id 9 and this address.
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("lat", 43.9).putExtra("lng", 125.3)
                .putExtra("address", "长春市南关区南湖大路1号").putExtra("district_code", "220102").putExtra("district_id", 9));
    }

    /** The dialog now showing, once it shows the text. */
    private static Dialog dialog(String text) {
        // Polls until the latest dialog is showing and holds a view with this exact text, so a
        // dialog that fills in after a reply is also waited for.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The view showing exactly this text, laid out first. */
    private static TextView find(View root, String text) {
        // Every call, including each recursive one, idles the main looper 100 ms, so the search
        // runs over laid-out views and the clock moves forward once per view visited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The whole text must match exactly; a view holding more text than the one given is not a
        // match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search that counts the root itself before its children in index order; returns
     * null when no view of that class exists.
     */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // group.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void pickListItem(String title, String item) {
        AlertDialog dialog = (AlertDialog) dialog(title);
        List<String> items = new ArrayList<>();
        // Collects the labels as strings so the wanted item can be located by its position.
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            items.add(dialog.getListView().getItemAtPosition(i).toString());
        }
        // The item must be in the list, since indexOf gives -1 otherwise; a null view is enough
        // for the dialog's item-click handling.
        dialog.getListView().performItemClick(null, items.indexOf(item), 0);
        TestServer.waitFor(() -> true);
    }

    /** A picture placed in the device's pictures folder. */
    private static String placePhoto(String name) throws IOException {
        // The public Pictures folder, where the picker finds the device's images, as the last
        // picker test checks.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 PNG is enough to count as a readable image for the picker and the upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** In the photo picker the caller opened: the listed paths; then chooses the one given and confirms. */
    private List<String> pickPhoto(Activity caller, String path) {
        // Single choice, so the picker's confirm label reads "确定(1/1)".
        return pickPhoto(caller, path, 1);
    }

    private List<String> pickPhoto(Activity caller, String path, int max) {
        BGAPhotoPickerActivity picker = open(caller, BGAPhotoPickerActivity.class);
        // The picker's grid is found by class, since the test does not reach it by an id.
        GridView grid = first(picker.getWindow().getDecorView(), GridView.class);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            listed.add((String) grid.getItemAtPosition(i));
        }
        grid.performItemClick(null, listed.indexOf(path), 0);
        // The confirm label counts chosen photos over the maximum, for example "确定(1/9)" for the
        // nine-photo layout, so max must match how the picker was opened.
        tap(find(picker.getWindow().getDecorView(), "确定(1/" + max + ")"));
        answer(caller, picker);
        return listed;
    }

    private void pickCourseType(Activity form, String type, String course) {
        tap(form.findViewById(R.id.course_tv));
        View types = dialog("选择课程类型").getWindow().getDecorView();
        // Each row is tapped through the parent of its text, first the type and then a course
        // within it; the chosen course then shows on the form.
        tap((View) find(types, type).getParent());
        tap((View) find(types, course).getParent());
        assertEquals(course, ((TextView) form.findViewById(R.id.course_tv)).getText().toString());
    }

    private void pickSite(Activity form, String name) {
        tap(form.findViewById(R.id.site_tv));
        // The site form opens for a result; its submit finishes it, and answer() brings the site
        // back to the calling form.
        SiteEditActivity site = open(form, SiteEditActivity.class);
        type(site, R.id.name, name);
        tap(site.findViewById(R.id.submit));
        answer(form, site);
    }

    /** The row of the table that belongs to the entry of that identity type, or null. */
    private JsonObject owned(String table, int type, JsonObject entry) {
        // Finds the row of a course or site linked to an entry by ref_type and by ref_id equal to
        // the entry's id. The types used here are 2 for the coach, 1 for the school and 3 for the
        // partner entries.
        return server.store().table(table).stream().filter(r -> r.has("ref_type") && r.get("ref_type").getAsInt() == type
                && r.get("ref_id").equals(entry.get("id"))).findFirst().orElse(null);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The server path of the form's first photo, "" until the upload's reply has come. */
    private static String portrait(CoachEnterActivity form) {
        // Index 0 of the form's private mPhotos array holds the portrait path.
        return ((String[]) field(form, CoachEnterActivity.class, "mPhotos"))[0];
    }

    /** A field of the form, read by reflection. */
    private static Object field(Object form, Class<?> owner, String name) {
        // Reflection lets a test wait for form state that no view shows; any lookup failure
        // becomes an unchecked exception that fails the test.
        try {
            java.lang.reflect.Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(form);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void waitForIdentity(int type) {
        // A non-null result means the session's user now holds that identity; after that, the Home
        // entry opens the profile instead of the form.
        TestServer.waitFor(() -> IdentityUtil.contain(cache.getmUserSession().getUser().getIdentitis(), type) != null);
    }

    @Test
    public void enterAsCoachThenTheEntryOpensTheOwnProfile() throws IOException {
        logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.coach_enter));
        CoachEnterActivity form = open(home, CoachEnterActivity.class);
        type(form, R.id.name, "张教练");
        type(form, R.id.coach_phone, "13911112222");
        type(form, R.id.teach_age, "6");
        tap(form.findViewById(R.id.female));
        tap(form.findViewById(R.id.submit));
        // The school is checked before the portrait, so the first submit stops there.
        assertEquals("请选择驾校", toast());
        tap(form.findViewById(R.id.to_school));
        pickListItem("选择驾校", "长春交运驾校");
        pickCourseType(form, "小车", "C2");
        pickSite(form, "南湖训练场");
        tap(form.findViewById(R.id.submit));
        assertEquals("请上传头像", toast());
        // A refused submit stores nothing on the server.
        assertNull(server.store().find("coaches", "name", "张教练"));

        String photo = placePhoto("coach.png");
        tap(form.findViewById(R.id.up_img_1));
        pickPhoto(form, photo);
        // Waits for both the stored upload and the form's own copy of its path, since the server
        // stores the file before the form has its reply.
        TestServer.waitFor(() -> server.store().table("uploads").size() == 1 && !portrait(form).isEmpty());
        tap(form.findViewById(R.id.submit));
        TestServer.waitFor(form::isFinishing);

        JsonObject coach = server.store().find("coaches", "name", "张教练");
        assertEquals("13911112222", coach.get("phone").getAsString());
        // Tapping female stores sex 2.
        assertEquals(2, coach.get("sex").getAsInt());
        assertEquals(2, coach.get("school_id").getAsInt());
        assertEquals("长春交运驾校", coach.get("school_name").getAsString());
        // A new coach is stored with status 0, which the profile later shows as "审核中".
        assertEquals(0, coach.get("status").getAsInt());
        String uploaded = server.store().table("uploads").get(0).get("path").getAsString();
        // The stored portrait is the server path of the uploaded file.
        assertEquals(uploaded, coach.get("headimg").getAsString());
        // The course and site chosen on the form are stored in their own tables, linked to the
        // coach by ref_type 2 and the coach's id.
        assertEquals("C2", owned("applyCourses", 2, coach).get("course_type").getAsString());
        assertEquals("南湖训练场", owned("schoolSites", 2, coach).get("name").getAsString());

        waitForIdentity(2);
        // With identity type 2 in the session, the same Home entry now opens the coach's profile.
        tap(home.findViewById(R.id.coach_enter));
        CoachInfoActivity profile = open(home, CoachInfoActivity.class);
        TestServer.waitFor(() -> "张教练".equals(((TextView) profile.findViewById(R.id.name)).getText().toString()));
        assertEquals("长春交运驾校", ((TextView) profile.findViewById(R.id.school)).getText().toString());
        assertEquals("审核中", ((TextView) profile.findViewById(R.id.submit)).getText().toString());
    }

    @Test
    public void enterAsSchoolThenTheEntryOpensTheOwnSchool() throws IOException {
        logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.school_enter));
        SchoolEnterActivity form = open(home, SchoolEnterActivity.class);
        type(form, R.id.name, "长春南湖驾校");
        tap(form.findViewById(R.id.to_map));
        answerMap(form);
        assertEquals("长春市南关区南湖大路1号", ((TextView) form.findViewById(R.id.school_address)).getText().toString());
        type(form, R.id.admin_name, "陈校长");
        type(form, R.id.admin_phone, "043188886666");
        // Tapping jiameng gives the school a stored type of 2.
        tap(form.findViewById(R.id.jiameng));
        pickCourseType(form, "大车", "B2");
        pickSite(form, "南湖考场");
        tap(form.findViewById(R.id.submit));
        assertEquals("请上传营业执照", toast());

        String licence = placePhoto("licence.png");
        tap(form.findViewById(R.id.license_up));
        pickPhoto(form, licence);
        // The nine-photo layout's add cell is reached through its "+" label; its picker allows
        // nine photos, so the confirm label reads "确定(1/9)".
        tap((View) find(form.findViewById(R.id.ninePhoto), "+").getParent());
        pickPhoto(form, licence, 9);
        // Two uploads, the licence and one gallery photo; the licence path fills mDocuments[0] and
        // the gallery path goes into the mPhotos list.
        TestServer.waitFor(() -> server.store().table("uploads").size() == 2
                && ((List<?>) field(form, SchoolEnterActivity.class, "mPhotos")).size() == 1
                && !((String[]) field(form, SchoolEnterActivity.class, "mDocuments"))[0].isEmpty());
        tap(form.findViewById(R.id.submit));
        TestServer.waitFor(form::isFinishing);

        JsonObject school = server.store().find("schools", "name", "长春南湖驾校");
        assertEquals(2, school.get("type").getAsInt());
        assertEquals(43.9, school.get("lat").getAsDouble(), 0);
        assertEquals("220102", school.get("district_code").getAsString());
        assertEquals("043188886666", school.get("admin_phone").getAsString());
        assertEquals(1, school.getAsJsonArray("imgs").size());
        assertFalse(school.get("license_img").getAsString().isEmpty());
        waitForIdentity(1);
        tap(home.findViewById(R.id.school_enter));
        SchoolInfoActivity own = open(home, SchoolInfoActivity.class);
        TestServer.waitFor(() -> "长春南湖驾校".equals(((TextView) own.findViewById(R.id.name)).getText().toString()));
        assertEquals("陈校长", ((TextView) own.findViewById(R.id.admin_name)).getText().toString());
    }

    @Test
    public void enterAsPartnerThenTheEntryOpensTheOwnProfile() throws IOException {
        logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.partner_enter));
        PartnerEnterActivity form = open(home, PartnerEnterActivity.class);
        assertEquals("陪练入驻", ((TextView) form.findViewById(R.id.title_tv)).getText().toString());
        type(form, R.id.coach_phone, "13922223333");
        tap(form.findViewById(R.id.submit));
        // The name is checked before the school, so with both missing the name is reported.
        assertEquals("请输入姓名", toast());
        type(form, R.id.name, "韩陪练");
        tap(form.findViewById(R.id.to_school));
        pickListItem("选择驾校", "长春一汽驾校");
        pickCourseType(form, "小车", "C1");
        tap(form.findViewById(R.id.up_img_1));
        pickPhoto(form, placePhoto("partner.png"));
        TestServer.waitFor(() -> server.store().table("uploads").size() == 1 && !portrait(form).isEmpty());
        tap(form.findViewById(R.id.submit));
        TestServer.waitFor(form::isFinishing);

        JsonObject partner = server.store().find("partners", "name", "韩陪练");
        assertEquals("长春一汽驾校", partner.get("school_name").getAsString());
        // No site is chosen on the partner form, and no site row is stored for the partner.
        assertNull(owned("schoolSites", 3, partner));
        waitForIdentity(3);
        tap(home.findViewById(R.id.partner_enter));
        PartnerInfoActivity own = open(home, PartnerInfoActivity.class);
        TestServer.waitFor(() -> "韩陪练".equals(((TextView) own.findViewById(R.id.name)).getText().toString()));
    }

    @Test
    public void ownProfileSavesAFieldAndACourse() {
        // Logs in as coach 1, the seeded coach shown as "王教练" with a teaching age of 8.
        logIn(2, 1);
        CoachInfoActivity profile = Robolectric.buildActivity(CoachInfoActivity.class).setup().get();
        TestServer.waitFor(() -> "王教练".equals(((TextView) profile.findViewById(R.id.name)).getText().toString()));
        assertEquals("8", ((TextView) profile.findViewById(R.id.teach_age)).getText().toString());
        type(profile, R.id.teach_age, "9");
        tap(profile.findViewById(R.id.title_right));
        // The save checks the phone field, so the phone is typed before a second save is tried.
        assertEquals("请输入手机号", toast());
        type(profile, R.id.coach_phone, "13933334444");
        tap(profile.findViewById(R.id.title_right));
        TestServer.waitFor(() -> "保存成功".equals(toast()));
        JsonObject coach = server.store().find("coaches", "id", "1");
        assertEquals(9, coach.get("teach_age").getAsInt());
        assertEquals("13933334444", coach.get("phone").getAsString());

        tap(profile.findViewById(R.id.course_tv));
        View courses = dialog("我的课程").getWindow().getDecorView();
        // The row's checkbox is found from the parent of its label; checked means the course is
        // offered, and unchecking it sets course 4's status to 0 on the server.
        CheckBox offered = first((View) find(courses, "科目二包教班（C1） ￥3000.00").getParent(), CheckBox.class);
        assertTrue(offered.isChecked());
        tap(offered);
        TestServer.waitFor(() -> "课程已下架".equals(toast()));
        assertEquals(0, server.store().find("applyCourses", "id", "4").get("status").getAsInt());

        // Tapping the label itself, not the box, opens the edit dialog for that course.
        tap(find(courses, "科目二包教班（C1） ￥3000.00"));
        AlertDialog edit = (AlertDialog) dialog("修改课程");
        first(edit.getWindow().getDecorView(), EditText.class).setText("科目二速成班");
        // Saving the dialog sends the new name; the wait then polls the stored course until it is
        // renamed.
        tap(edit.getButton(DialogInterface.BUTTON_POSITIVE));
        TestServer.waitFor(() -> "科目二速成班".equals(server.store().find("applyCourses", "id", "4").get("name").getAsString()));
        // The screen lists the courses again once it has the reply, so no reply of this test reaches the next.
        dialog("科目二速成班（C1） ￥3000.00");
    }

    @Test
    public void sitesAreAddedWithAPhotoAndAPositionEditedAndListed() throws IOException {
        // Logs in as school 6, the seeded school shown as "杭州西湖驾校".
        logIn(1, 6);
        SchoolInfoActivity own = Robolectric.buildActivity(SchoolInfoActivity.class).setup().get();
        TestServer.waitFor(() -> "杭州西湖驾校".equals(((TextView) own.findViewById(R.id.name)).getText().toString()));
        tap(own.findViewById(R.id.site_tv));
        AlertDialog sites = (AlertDialog) dialog("文三路训练场");
        // Unchecking a site's box stops the site: site 2 gets status 0.
        CheckBox inUse = first((View) find(sites.getWindow().getDecorView(), "转塘考场").getParent(), CheckBox.class);
        tap(inUse);
        TestServer.waitFor(() -> "场地已停用".equals(toast()));
        assertEquals(0, server.store().find("schoolSites", "id", "2").get("status").getAsInt());

        // The site list's positive button adds a new site through SiteEditActivity.
        tap(sites.getButton(DialogInterface.BUTTON_POSITIVE));
        SiteEditActivity site = open(own, SiteEditActivity.class);
        type(site, R.id.name, "南湖训练场");
        tap((View) find(site.findViewById(R.id.ninePhoto), "+").getParent());
        String photo = placePhoto("site.png");
        pickPhoto(site, photo);
        tap(site.findViewById(R.id.to_map));
        answerMap(site);
        tap(site.findViewById(R.id.submit));
        // Waited for first, because answer() requires the screen to be finishing.
        TestServer.waitFor(site::isFinishing);
        answer(own, site);
        TestServer.waitFor(() -> "添加场地成功".equals(toast()));
        JsonObject added = server.store().find("schoolSites", "name", "南湖训练场");
        assertEquals(6, added.get("school_id").getAsInt());
        assertEquals(43.9, added.get("lat").getAsDouble(), 0);
        assertEquals(9, added.get("district_id").getAsInt());
        assertEquals("长春市南关区南湖大路1号", added.get("address").getAsString());
        // The photo went to the server, which serves it back at the address the site keeps.
        String url = added.getAsJsonArray("imgs").get(0).getAsString();
        JsonObject upload = server.store().table("uploads").get(0);
        // The stored address is the server's base URL followed by the upload's path.
        assertEquals(server.url() + upload.get("path").getAsString(), url);
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            // The bytes served must equal the stored copy that the upload row names under "file".
            assertTrue(Arrays.equals(java.nio.file.Files.readAllBytes(new File(upload.get("file").getAsString()).toPath()), in.readAllBytes()));
        }

        tap(own.findViewById(R.id.site_tv));
        tap(find(dialog("南湖训练场").getWindow().getDecorView(), "南湖训练场"));
        SiteEditActivity edit = open(own, SiteEditActivity.class);
        assertEquals("南湖训练场", ((TextView) edit.findViewById(R.id.name)).getText().toString());
        // Its photo through the preview and back stays the one photo of the server, not a new upload.
        BGASortableNinePhotoLayout editPhotos = edit.findViewById(R.id.ninePhoto);
        tap(editPhotos.getChildAt(0));
        BGAPhotoPickerPreviewActivity preview = open(edit, BGAPhotoPickerPreviewActivity.class);
        // "完成" closes the preview and keeps the current choice.
        tap(find(preview.getWindow().getDecorView(), "完成"));
        answer(edit, preview);
        assertEquals(Arrays.asList(url), shown(editPhotos));
        type(edit, R.id.name, "南湖训练场二号");
        tap(edit.findViewById(R.id.submit));
        answer(own, edit);
        TestServer.waitFor(() -> "修改场地成功".equals(toast()));
        assertEquals("南湖训练场二号", server.store().find("schoolSites", "id", added.get("id").getAsString()).get("name").getAsString());
        assertEquals(url, added.getAsJsonArray("imgs").get(0).getAsString());
        assertEquals(1, added.getAsJsonArray("imgs").size());
        // Still one upload after the edit, because the kept photo is a server URL and is not sent
        // again.
        assertEquals(1, server.store().table("uploads").size());
        // The district code comes back as it was sent, so a second save keeps it.
        assertEquals("220102", added.get("district_code").getAsString());
        // The renamed site appears under its new name, and the seeded site still opens the edit
        // form with its own name.
        tap(own.findViewById(R.id.site_tv));
        View listed = dialog("南湖训练场二号").getWindow().getDecorView();
        tap(find(listed, "文三路训练场"));
        SiteEditActivity seeded = open(own, SiteEditActivity.class);
        assertEquals("文三路训练场", ((TextView) seeded.findViewById(R.id.name)).getText().toString());
    }

    /** The names of the sign-ups the screen lists. */
    private static List<String> signUps(Activity screen) {
        // Reads names from the adapter, not from the views, so rows need no layout; a missing
        // adapter gives an empty list.
        com.priravo.yibaifen.ui.mine.adapter.SignUpAdapter adapter = (com.priravo.yibaifen.ui.mine.adapter.SignUpAdapter)
                ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            names.add(adapter.getItemData(i).getName());
        }
        return names;
    }

    @Test
    public void myStudentsOfTheSchoolThenOfTheCoach() {
        // Logs in as school 1 and coach 1: the first list holds all three students, and the school
        // and coach tabs split them two and one.
        logIn(1, 1, 2, 1);
        SignInfoActivity students = Robolectric.buildActivity(SignInfoActivity.class).setup().get();
        TestServer.waitFor(() -> signUps(students).size() == 3);
        assertEquals(Arrays.asList("钱同学", "赵同学", "张同学"), signUps(students));
        // The user has no partner identity, so the partner tab is hidden.
        assertEquals(View.GONE, students.findViewById(R.id.rb_partner).getVisibility());
        tap(students.findViewById(R.id.rb_school));
        TestServer.waitFor(() -> signUps(students).size() == 2);
        assertEquals(Arrays.asList("赵同学", "张同学"), signUps(students));
        tap(students.findViewById(R.id.rb_coach));
        TestServer.waitFor(() -> signUps(students).size() == 1);
        assertEquals(Arrays.asList("钱同学"), signUps(students));

        // The coach's own profile opens the coach's students.
        CoachInfoActivity profile = Robolectric.buildActivity(CoachInfoActivity.class).setup().get();
        TestServer.waitFor(() -> "王教练".equals(((TextView) profile.findViewById(R.id.name)).getText().toString()));
        tap(profile.findViewById(R.id.students));
        // The profile's students entry opens the coach-only list, which holds the one coach
        // student.
        SignInfo2Activity coachStudents = open(profile, SignInfo2Activity.class);
        TestServer.waitFor(() -> signUps(coachStudents).size() == 1);
        assertEquals("钱同学", signUps(coachStudents).get(0));
    }

    /** The photos the nine-photo layout shows. */
    private static List<String> shown(BGASortableNinePhotoLayout layout) {
        // Idles first so that changes from a returned result are drawn before the cells are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> photos = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Each cell's content description is its photo path; the add cell's is "添加" and is
            // skipped.
            CharSequence path = layout.getChildAt(i).getContentDescription();
            if (!"添加".contentEquals(path)) {
                photos.add(path.toString());
            }
        }
        return photos;
    }

    @Test
    public void photoPickerListsTheDevicesPicturesAndTheNinePhotoLayoutShowsAndDeletesTheChoice() throws IOException {
        // older is dated a minute back, so the picker, which lists newer files first, gives
        // [newer, older]; the text file in storage is not listed.
        String older = placePhoto("older.jpg"), newer = placePhoto("newer.png");
        new File(older).setLastModified(System.currentTimeMillis() - 60_000);
        new File(Environment.getExternalStorageDirectory(), "notes.txt").createNewFile();
        SiteEditActivity site = Robolectric.buildActivity(SiteEditActivity.class).setup().get();
        BGASortableNinePhotoLayout photos = site.findViewById(R.id.ninePhoto);
        tap((View) find(photos, "+").getParent());
        assertEquals(Arrays.asList(newer, older), pickPhoto(site, older));
        assertEquals(Arrays.asList(older), shown(photos));

        // The preview pages through the photo; dropping it there leaves none.
        tap(photos.getChildAt(0));
        BGAPhotoPickerPreviewActivity preview = open(site, BGAPhotoPickerPreviewActivity.class);
        View bar = preview.getWindow().getDecorView();
        // "1/1" shows the preview on the only photo chosen.
        assertNotNull(find(bar, "1/1"));
        CheckBox keep = first(bar, CheckBox.class);
        assertTrue(keep.isChecked());
        // Unchecking the photo in the preview removes it from the layout when the result returns.
        tap(keep);
        tap(find(bar, "完成"));
        answer(site, preview);
        assertEquals(new ArrayList<>(), shown(photos));

        tap((View) find(photos, "+").getParent());
        pickPhoto(site, newer);
        assertEquals(Arrays.asList(newer), shown(photos));
        // The "×" on a photo cell deletes it at once, and the add cell stays.
        tap(find(photos, "×"));
        assertEquals(new ArrayList<>(), shown(photos));
        assertNotNull(find(photos, "+"));
    }

    @Test
    public void aSecondApplicationAndChangesOfOthersAreRefused() throws IOException {
        // Logs in as the seeded coach 1, who has already entered once.
        logIn(2, 1);
        CoachEnterActivity form = Robolectric.buildActivity(CoachEnterActivity.class).setup().get();
        type(form, R.id.name, "王教练");
        type(form, R.id.coach_phone, "13900000001");
        type(form, R.id.school, "长春一汽驾校");
        pickCourseType(form, "小车", "C1");
        tap(form.findViewById(R.id.up_img_1));
        pickPhoto(form, placePhoto("again.png"));
        // The server stores the upload before the form has its reply: wait for the form's portrait path.
        TestServer.waitFor(() -> server.store().table("uploads").size() == 1 && !portrait(form).isEmpty());
        int coaches = server.store().table("coaches").size();
        tap(form.findViewById(R.id.submit));
        // The server refuses a second entry with this message; no coach row is added and the form
        // stays open.
        TestServer.waitFor(() -> "您已经入驻过了".equals(toast()));
        assertEquals(coaches, server.store().table("coaches").size());
        assertFalse(form.isFinishing());

        // Courses and sites of another school, coach or partner stay as they are.
        Map<String, Object> map = com.priravo.yibaifen.ui.apply.activity.EnterForm.userMap(form);
        // Course 1 and site 1 belong to other entries; the direct calls with this user's map
        // return code -1, and the checks below show both rows unchanged.
        map.put("id", 1);
        map.put("status", 0);
        // toBlocking().first() waits on the test thread for the single reply of the call.
        assertEquals(-1, com.priravo.yibaifen.network.NetworkUtil.getApiService().updateCourseStatus(map).toBlocking().first().getCode());
        map.put("name", "别人的场地");
        assertEquals(-1, com.priravo.yibaifen.network.NetworkUtil.getApiService().updatePlace(map).toBlocking().first().getCode());
        assertFalse(server.store().find("applyCourses", "id", "1").has("status"));
        assertEquals("文三路训练场", server.store().find("schoolSites", "id", "1").get("name").getAsString());
    }
}
