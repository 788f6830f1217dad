package com.priravo.yibaifen.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import com.priravo.yibaifen.ui.WebViewActivity;
import com.priravo.yibaifen.ui.apply.activity.SchoolDetailActivity2;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 报名 tab of the home screen, which a fresh install opens on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ApplyTabTest {

    /** The names shown in a list of the tab, as the screen lays it out. */
    public static List<String> rows(Activity screen, int listId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = screen.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void showsTheRecommendedListsAndOpensHelpAndDetails() {
        StubServer server = TestServer.fresh();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // No city chosen yet: the recommended ones of every city, best rated first.
        TestServer.waitFor(() -> rows(home, R.id.partner_list).size() == 2 && rows(home, R.id.driving_school_list).size() == 4
                && rows(home, R.id.coach_list).size() == 4);
        assertEquals(Arrays.asList("杭州西湖驾校", "长春一汽驾校", "长春交运驾校", "吉林通达驾校"), rows(home, R.id.driving_school_list));
        assertEquals(Arrays.asList("王教练", "赵教练", "李教练", "周教练"), rows(home, R.id.coach_list));
        assertEquals(Arrays.asList("陈陪练", "刘陪练"), rows(home, R.id.partner_list));
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        TestServer.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);

        // Pull to refresh brings what the server has now.
        server.store().table("schools").add(JsonParser.parseString("{\"id\": 9, \"name\": \"长春新开驾校\", \"city_id\": 2201,"
                + " \"star\": 5.0, \"recommend\": 1, \"status\": 1}").getAsJsonObject());
        ((BGARefreshLayout) home.findViewById(R.id.refresh)).beginRefreshing();
        TestServer.waitFor(() -> rows(home, R.id.driving_school_list).contains("长春新开驾校"));

        home.findViewById(R.id.baomingxuzhi).performClick();
        TestServer.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("报名须知", help.getStringExtra("title"));
        assertEquals("mobile/web/help.htm?id=3", help.getStringExtra("url"));

        // On a phone-sized screen the last school, below the fold, is laid out and opens too.
        RecyclerView schools = home.findViewById(R.id.driving_school_list);
        schools.getChildAt(4).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(SchoolDetailActivity2.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("id"));
    }

    @Test
    public void theBadgeShowsWhileTheServerHasUnreadMessages() {
        StubServer server = TestServer.fresh();
        UserCache cache = UserCache.getInstance(APP.getInstance());
        cache.login("13800000000", "123456", null);
        TestServer.waitFor(cache::isLogined);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View badge = home.findViewById(R.id.has_msg);
        TestServer.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // The screen asks as it is built and again as it resumes: both answers land before the
        // messages are read, so neither can show the badge again after the next answer hides it.
        long settled = System.currentTimeMillis() + 1000;
        TestServer.waitFor(() -> System.currentTimeMillis() > settled);

        synchronized (server.store()) {
            for (JsonObject message : server.store().table("messages")) {
                message.addProperty("is_read", 1);
            }
        }
        home.sendBroadcast(new Intent("user has new msg"));
        TestServer.waitFor(() -> badge.getVisibility() == View.GONE);
    }
}
