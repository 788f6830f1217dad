/*
 * Drives the application's school, coach and partner screens, and its location picker, against a
 * stub server inside Robolectric and checks what each screen shows and returns. The static helpers
 * at the top are shared by every test. names lays out a list and reads each row's item_name, text
 * reads one TextView, open clicks a view and builds the activity that the click started, and login
 * signs the fixed test account in. Each test begins with TestServer.fresh() and then adds or
 * changes rows in server.store() before any screen is built, so the screens load the seeded data.
 * Most steps that load data are followed by TestServer.waitFor, which polls a condition until it
 * holds.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.server.StubServer;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.ui.mine.activity.PersonalOtherHomeActivity;
import com.priravo.yibaifen.ui.mine.activity.SignInfo2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens of schools, coaches and partners that the 报名 tab opens, and the location picker. */
@RunWith(RobolectricTestRunner.class)
public class ApplyScreensTest {

    /** The item_name texts of a list's rows, after laying it out. */
    static List<String> names(View view) {
        // Casts without a check, so the view must be a RecyclerView or this throws
        // ClassCastException.
        RecyclerView list = (RecyclerView) view;
        // The width is fixed at 480 px, and a height spec of 0 means UNSPECIFIED with size 0, so
        // the list can grow to its full height. Rows only become children once measure and layout
        // run.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row layout must contain an item_name TextView, or findViewById returns null
            // and the cast and getText throw.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return names;
    }

    /**
     * The id must belong to a TextView on the activity's content, or the call throws.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens what a click on the view of the screen starts, as the system would. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        // Only the next started activity is taken. If the click starts nothing,
        // getNextStartedActivity returns null and the following line throws.
        from.findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs the whole create, start and resume sequence with the intent, as if the
        // system had launched it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * UserCache.login is called with null as its third argument, and waitFor then polls isLogined
     * until the stub server's answer has been handled.
     */
    static void login() {
        UserCache cache = UserCache.getInstance(APP.getInstance());
        cache.login("13800000000", "123456", null);
        TestServer.waitFor(cache::isLogined);
    }

    @Test
    public void allOfEachKindWithSearchPagingAndThePickOfOwnSignUps() {
        // The server is reset once for the whole loop, so rows added for one kind stay in place
        // while the later kinds run.
        StubServer server = TestServer.fresh();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // kinds, links and screens run in parallel and are indexed by the same k. Column 0 names
        // the store table and column 1 is the word used inside the seeded names.
        String[][] kinds = {{"schools", "驾校"}, {"coaches", "教练"}, {"partners", "陪练"}};
        int[] links = {R.id.all_school, R.id.all_coach, R.id.all_partner};
        List<Class<? extends Activity>> screens = Arrays.asList(SchoolListActivity.class, CoachListActivity.class, PartnerListActivity.class);
        for (int k = 0; k < 3; k++) {
            // Counts the seeded rows with status 1, because only these are expected to show, so
            // the final row count is open plus the 41 added below.
            int open = (int) server.store().table(kinds[k][0]).stream().filter(r -> r.get("status").getAsInt() == 1).count();
            // Ids 101 to 141 and names that end in 1 to 41 make the pages easy to check. The last
            // row must read 41.
            for (int i = 1; i <= 41; i++) {
                server.store().table(kinds[k][0]).add(JsonParser.parseString("{\"id\": " + (100 + i) + ", \"name\": \"分页"
                        + kinds[k][1] + i + "\", \"city_id\": 2201, \"star\": 1.0, \"status\": 1}").getAsJsonObject());
            }
            // Lets pending main-looper work settle before the home screen's link is clicked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            home.findViewById(links[k]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(screens.get(k).getName(), intent.getComponent().getClassName());
            Activity list = Robolectric.buildActivity(screens.get(k), intent).setup().get();
            View rows = list.findViewById(R.id.recyclerview);
            // The first page holds 20 rows. A second and third load bring the count to 40 and then
            // to open + 41.
            TestServer.waitFor(() -> names(rows).size() == 20);
            // Page 2, then page 3.
            ((BGARefreshLayout) list.findViewById(R.id.refresh)).beginLoadingMore();
            TestServer.waitFor(() -> names(rows).size() == 40);
            // Without this idle the refresh layout would still count as loading more, and the next
            // beginLoadingMore would not start a load.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the footer hides, ending the load
            ((BGARefreshLayout) list.findViewById(R.id.refresh)).beginLoadingMore();
            int all = open + 41;
            TestServer.waitFor(() -> names(rows).size() == all);
            // The last row is the last one added, so the list keeps the server's order.
            assertEquals("分页" + kinds[k][1] + "41", names(rows).get(all - 1));

            EditText search = list.findViewById(R.id.search_et);
            // Typing "分页…4" matches exactly three of the added names: 4, 40 and 41. Names such as
            // 14 end in 4 but do not contain the typed text.
            search.setText("分页" + kinds[k][1] + "4");
            // Calling onEditorAction with IME_ACTION_SEARCH is what starts the search here.
            // Setting the text alone is not enough.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            TestServer.waitFor(() -> names(rows).size() == 3);
            assertEquals(Arrays.asList("分页" + kinds[k][1] + "4", "分页" + kinds[k][1] + "40", "分页" + kinds[k][1] + "41"), names(rows));
        }

        // Opened with the user's id, a tap on one of the user's sign-ups (杭州西湖驾校) returns it.
        SchoolListActivity pick = Robolectric.buildActivity(SchoolListActivity.class, new Intent().putExtra("user_id", 1)).setup().get();
        View rows = pick.findViewById(R.id.recyclerview);
        TestServer.waitFor(() -> names(rows).contains("杭州西湖驾校"));
        ((RecyclerView) rows).getChildAt(names(rows).indexOf("杭州西湖驾校")).performClick();
        // In picking mode a row tap finishes the screen with RESULT_OK and puts the chosen
        // MobileSchoolListVo in the "school" extra.
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals(6, (int) ((com.priravo.yibaifen.model.vo.MobileSchoolListVo) shadowOf(pick).getResultIntent()
                .getSerializableExtra("school")).getId());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgainInEachList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fourth kind, comments, has no link on the home screen. Its list is reached through
        // the to_all_comment view of the school detail page for id 6.
        String[][] kinds = {{"schools", "querySchoolPage"}, {"coaches", "queryCoachPage"}, {"partners", "queryPartnerPage"}, {"comments", "queryComment"}};
        int[] links = {R.id.all_school, R.id.all_coach, R.id.all_partner};
        List<Class<? extends Activity>> screens = Arrays.asList(SchoolListActivity.class, CoachListActivity.class, PartnerListActivity.class, CommentListActivity.class);
        for (int k = 0; k < 4; k++) {
            // Each kind gets a freshly reset server plus 21 extra rows, so the list has more than
            // one page of 20 to fetch.
            StubServer server = moreRows(kinds[k][0]);
            Activity list = k < 3 ? open(home, links[k], screens.get(k))
                    : open(Robolectric.buildActivity(SchoolDetailActivity2.class, new Intent().putExtra("id", "6")).setup().get(),
                    R.id.to_all_comment, screens.get(k));
            View rows = list.findViewById(R.id.recyclerview);
            TestServer.waitFor(() -> names(rows).size() == 20);
            BGARefreshLayout refresh = list.findViewById(R.id.refresh);
            // From here on, the stub answers requests to this endpoint with a failure.
            server.fail("mobile/api/open/" + kinds[k][1] + ".htm");
            refresh.beginLoadingMore();
            // Each poll idles 100 ms so the footer can hide after the failed request. The wait
            // ends once isLoadingMore is false.
            TestServer.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the footer hides, ending the load
                return !refresh.isLoadingMore();
            });
            // Resets the server and reseeds it, which clears the failure set above. The next load
            // more must then bring new rows past the first 20.
            moreRows(kinds[k][0]);
            refresh.beginLoadingMore();
            // More than 20 rows shows the retry fetched the second page, the one that failed
            // before, and did not skip past it.
            TestServer.waitFor(() -> names(rows).size() > 20);
        }
    }

    /** The server reset, with 21 more open rows in the table (of city 2201, or comments on school 6). */
    private static StubServer moreRows(String table) {
        StubServer server = TestServer.fresh();
        for (int i = 1; i <= 21; i++) {
            server.store().table(table).add(JsonParser.parseString("{\"id\": " + (100 + i) + ", \"name\": \"分页" + i
                    + "\", \"city_id\": 2201, \"star\": 1, \"status\": 1, \"ref_type\": 1, \"ref_id\": 6, \"user_id\": 1,"
                    + " \"content\": \"评论" + i + "\", \"create_time\": \"2026-10-" + (10 + i) + " 08:00:00\"}").getAsJsonObject());
        }
        // Gives the store a second of main-looper time before a screen reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return server;
    }

    @Test
    public void detailPagesShowTheServersDataCoursesAndComments() {
        TestServer.fresh();
        // The detail page takes the id as a String extra, not an int.
        SchoolDetailActivity2 school = Robolectric.buildActivity(SchoolDetailActivity2.class, new Intent().putExtra("id", "6")).setup().get();
        // Waits for the comment count, which the tests use as a sign that the page has loaded. The
        // seeded data holds two comments on school 6.
        TestServer.waitFor(() -> text(school, R.id.pinglun_count).equals("评论（2）"));
        assertEquals("杭州西湖驾校", text(school, R.id.school_name));
        assertEquals("0571-88886666", text(school, R.id.school_phone));
        assertEquals("学员1200人", text(school, R.id.school_stu_num));
        // flow_tag is a ViewGroup with one child per tag, and the stub school has three tags.
        assertEquals(3, ((ViewGroup) school.findViewById(R.id.flow_tag)).getChildCount());
        assertEquals(Arrays.asList("学员小王", "学员小李"), names(school.findViewById(R.id.comment_list)));
        ViewPager tabs = school.findViewById(R.id.view_pager);
        assertEquals("班型", tabs.getAdapter().getPageTitle(0));
        // The view_pager's children are its page views. Child 0 is the course list and child 1
        // holds two further rows.
        assertEquals(Arrays.asList("C1手动挡普通班", "C2自动挡VIP班"), names(tabs.getChildAt(0)));
        assertEquals(Arrays.asList("文三路训练场", "转塘考场"), names(tabs.getChildAt(1)));

        CoachDetailActivity2 coach = Robolectric.buildActivity(CoachDetailActivity2.class, new Intent().putExtra("id", "5")).setup().get();
        TestServer.waitFor(() -> text(coach, R.id.pinglun_count).equals("评论（1）"));
        assertEquals("赵教练", text(coach, R.id.name));
        assertEquals("杭州西湖驾校", text(coach, R.id.coach_school));
        assertEquals("教龄10年", text(coach, R.id.teach_age));
        assertEquals(Arrays.asList("C2包过班"), names(((ViewGroup) coach.findViewById(R.id.view_pager)).getChildAt(0)));

        PartnerDetailActivity partner = Robolectric.buildActivity(PartnerDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        TestServer.waitFor(() -> text(partner, R.id.pinglun_count).equals("评论（1）"));
        assertEquals("刘陪练", text(partner, R.id.name));
        // The fee shows a ￥ sign, two decimals and a per-hour suffix.
        assertEquals("收费标准：￥80.00 / 小时", text(partner, R.id.fee_scale));
        assertEquals(Arrays.asList("道路陪练"), names(partner.findViewById(R.id.recyclerview)));
        assertEquals(Arrays.asList("学员小李"), names(partner.findViewById(R.id.comment_list)));
    }

    @Test
    public void aTypedAddressReturnsItsPositionAddressAndDistrictCode() {
        TestServer.fresh();
        // lat and lng seed the starting position, which the position view shows at once, before
        // any search.
        Intent start = new Intent().putExtra("lat", 43.88).putExtra("lng", 125.32);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, start).setup().get();
        assertTrue(text(map, R.id.position).contains("43.88"));
        Address place = new Address(Locale.CHINA);
        place.setLatitude(30.27);
        place.setLongitude(120.13);
        place.setLocality("杭州市");
        place.setSubLocality("西湖区");
        place.setAddressLine(0, "杭州市西湖区文三路66号");
        // Robolectric's geocoder shadow now returns this one Address for every lookup, whatever
        // text is searched.
        shadowOf(map.mGeocoder).setFromLocation(Collections.singletonList(place));

        EditText search = map.findViewById(R.id.search_et);
        search.setText("文三路66号");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitFor(() -> text(map, R.id.position).contains("文三路"));
        map.findViewById(R.id.submit).performClick();
        TestServer.waitFor(map::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(30.27, result.getDoubleExtra("lat", 0), 1e-6);
        assertEquals(120.13, result.getDoubleExtra("lng", 0), 1e-6);
        assertEquals("杭州市西湖区文三路66号", result.getStringExtra("address"));
        // The Address carries no district code or id, so these two values come from the app's own
        // lookup of the chosen place.
        assertEquals("330106", result.getStringExtra("district_code"));
        assertEquals(4, result.getIntExtra("district_id", 0));
    }

    @Test
    public void allCommentsPageAndACommentersHomeOpens() {
        StubServer server = TestServer.fresh();
        // 21 more comments on school 6, added to the two already seeded, make the count 23: one
        // full page of 20 plus 3 on the next page.
        for (int i = 1; i <= 21; i++) {
            server.store().table("comments").add(JsonParser.parseString("{\"id\": " + (100 + i) + ", \"ref_type\": 1, \"ref_id\": 6,"
                    + " \"user_id\": 1, \"star\": 3, \"content\": \"评论" + i + "\", \"create_time\": \"2026-10-" + (10 + i) + " 08:00:00\"}").getAsJsonObject());
        }
        SchoolDetailActivity2 school = Robolectric.buildActivity(SchoolDetailActivity2.class, new Intent().putExtra("id", "6")).setup().get();
        TestServer.waitFor(() -> text(school, R.id.pinglun_count).equals("评论（23）"));
        CommentListActivity all = open(school, R.id.to_all_comment, CommentListActivity.class);
        View rows = all.findViewById(R.id.recyclerview);
        TestServer.waitFor(() -> names(rows).size() == 20);
        ((BGARefreshLayout) all.findViewById(R.id.refresh)).beginLoadingMore();
        TestServer.waitFor(() -> names(rows).size() == 23);
        // Row 1 comes from the second user in the seeded data, and its item_head opens that user's
        // home page.
        assertEquals("学员小李", names(rows).get(1));

        ((RecyclerView) rows).getChildAt(1).findViewById(R.id.item_head).performClick();
        Intent intent = shadowOf(all).getNextStartedActivity();
        assertEquals(PersonalOtherHomeActivity.class.getName(), intent.getComponent().getClassName());
        PersonalOtherHomeActivity other = Robolectric.buildActivity(PersonalOtherHomeActivity.class, intent).setup().get();
        TestServer.waitFor(() -> text(other, R.id.name).equals("学员小李"));
        assertEquals("杭州市上城区  评论 3", text(other, R.id.item_info));
    }

    @Test
    public void signUpOnACourseIsStoredEmptyNameRefusedLoggedOutOpensLogin() {
        StubServer server = TestServer.fresh();
        // Signing up needs a logged-in user, and the form fills its phone field from that account.
        login();
        CoachDetailActivity2 coach = Robolectric.buildActivity(CoachDetailActivity2.class, new Intent().putExtra("id", "5")).setup().get();
        TestServer.waitFor(() -> text(coach, R.id.name).equals("赵教练"));
        // The sign view of the coach page starts the form for the coach's course. The form shows
        // the course name, the price with two decimals, and the user's phone.
        SubmitApplyActivity form = open(coach, R.id.sign, SubmitApplyActivity.class);
        assertEquals("C2包过班", text(form, R.id.class_name));
        assertEquals("￥4500.00", text(form, R.id.price));
        assertEquals("13800000000", text(form, R.id.phone));
        // Rows are counted now so that the new row can be read at index before, and so that no row
        // is added later while logged out.
        int before = server.store().table("signUps").size();

        // With real_name empty, the submit is refused with a toast before any request is sent.
        form.findViewById(R.id.submit).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) form.findViewById(R.id.real_name)).setText("王小明");
        form.findViewById(R.id.submit).performClick();
        TestServer.waitFor(form::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // The new row is appended, so it sits at index before.
        JsonObject row = server.store().table("signUps").get(before);
        assertEquals("王小明", row.get("name").getAsString());
        // The ref_type is 2 for a coach, the same mapping SignInfo2Activity uses below, where 2
        // opens CoachDetailActivity.
        assertEquals(2, row.get("ref_type").getAsInt());
        assertEquals(5, row.get("ref_id").getAsInt());
        assertEquals(5, row.get("course_id").getAsInt());

        UserCache.getInstance(APP.getInstance()).logout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Building a new form from the same intent shows the logged-out path with the same course.
        SubmitApplyActivity loggedOut = Robolectric.buildActivity(SubmitApplyActivity.class, form.getIntent()).setup().get();
        ((EditText) loggedOut.findViewById(R.id.real_name)).setText("王小明");
        ((EditText) loggedOut.findViewById(R.id.phone)).setText("13800000000");
        loggedOut.findViewById(R.id.submit).performClick();
        // Logged out, submit starts LoginActivity instead of sending the form, so the table size
        // stays before + 1.
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before + 1, server.store().table("signUps").size());
    }

    @Test
    public void callAndNavigateHandThePhoneAndAddressToTheSystem() {
        TestServer.fresh();
        SchoolDetailActivity2 school = Robolectric.buildActivity(SchoolDetailActivity2.class, new Intent().putExtra("id", "6")).setup().get();
        // Waits until the phone has loaded, because to_call dials whatever school_phone holds.
        TestServer.waitFor(() -> text(school, R.id.school_phone).length() > 0);
        school.findViewById(R.id.to_call).performClick();
        Intent call = shadowOf(school).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0571-88886666", call.getDataString());
        // Idles the main looper before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        school.findViewById(R.id.school_address).performClick();
        Intent navi = shadowOf(school).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navi.getAction());
        // The address is passed as a geo URI query, encoded with Uri.encode and with 0,0 as its
        // coordinates.
        assertEquals("geo:0,0?q=" + android.net.Uri.encode("杭州市西湖区文三路66号"), navi.getDataString());
    }

    @Test
    public void signUpRowsOpenTheDetailPageOfTheirOwnType() {
        StubServer server = TestServer.fresh();
        // Gives user 1 a school identity and a coach identity, both with id 1. The field name
        // identitis is kept exactly as the app reads it.
        server.store().find("users", "id", "1").add("identitis", JsonParser.parseString(
                "[{\"identity_type\": 1, \"identity_id\": 1}, {\"identity_type\": 2, \"identity_id\": 1}]"));
        login();
        // Maps each ref_type to the detail class a row of that type must open: 1 opens
        // SchoolDetailActivity and 2 opens CoachDetailActivity.
        Object[][] kinds = {{1, SchoolDetailActivity.class}, {2, CoachDetailActivity.class}};
        for (Object[] kind : kinds) {
            SignInfo2Activity students = Robolectric.buildActivity(SignInfo2Activity.class, new Intent()
                    .putExtra("id", "1").putExtra("ref_type", (int) kind[0])).setup().get();
            RecyclerView rows = students.findViewById(R.id.recyclerview);
            // The adapter may be set only after the request returns, so both null and empty are
            // waited out.
            TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
            // Same layout as names(), which cannot be used here because these rows need not
            // contain item_name.
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
            rows.layout(0, 0, 480, rows.getMeasuredHeight());
            rows.getChildAt(0).performClick();
            Intent detail = shadowOf(students).getNextStartedActivity();
            assertEquals(((Class<?>) kind[1]).getName(), detail.getComponent().getClassName());
            // The detail page gets the identity's id as a String.
            assertEquals("1", detail.getStringExtra("id"));
        }
        // The school's page that a row opens shows that school.
        SchoolDetailActivity school = Robolectric.buildActivity(SchoolDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        TestServer.waitFor(() -> text(school, R.id.school_name).equals("长春一汽驾校"));
        assertEquals(Arrays.asList("C1手动挡普通班"), names(school.findViewById(R.id.hot_class_list)));
    }

    @Test
    public void followAndUnfollowFromADetailPageLoggedOutOpensLogin() {
        StubServer server = TestServer.fresh();
        SchoolDetailActivity2 loggedOut = Robolectric.buildActivity(SchoolDetailActivity2.class, new Intent().putExtra("id", "6")).setup().get();
        TestServer.waitFor(() -> text(loggedOut, R.id.school_name).length() > 0);
        // Logged out, the follow button at title_right starts LoginActivity and changes nothing.
        open(loggedOut, R.id.title_right, LoginActivity.class);

        login();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SchoolDetailActivity2 school = Robolectric.buildActivity(SchoolDetailActivity2.class, new Intent().putExtra("id", "6")).setup().get();
        TestServer.waitFor(() -> text(school, R.id.school_name).length() > 0);
        assertEquals("关注", text(school, R.id.title_right));
        school.findViewById(R.id.title_right).performClick();
        TestServer.waitFor(() -> text(school, R.id.title_right).equals("已关注"));
        // The new follow is the last row of attentions, with ref_type 1 for a school and ref_id 6.
        JsonObject follow = server.store().table("attentions").get(server.store().table("attentions").size() - 1);
        assertEquals(6, follow.get("ref_id").getAsInt());
        assertEquals(1, follow.get("ref_type").getAsInt());

        // Opened again, the page knows the follow; 已关注 cancels it.
        SchoolDetailActivity2 again = Robolectric.buildActivity(SchoolDetailActivity2.class, new Intent().putExtra("id", "6")).setup().get();
        TestServer.waitFor(() -> text(again, R.id.title_right).equals("已关注"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        again.findViewById(R.id.title_right).performClick();
        TestServer.waitFor(() -> text(again, R.id.title_right).equals("关注"));
        // Unfollowing removes the row itself, not just a flag on it, so no row for school 6 is
        // left.
        assertTrue(server.store().table("attentions").stream().noneMatch(a -> a.get("ref_id").getAsInt() == 6 && a.get("ref_type").getAsInt() == 1));
    }
}
