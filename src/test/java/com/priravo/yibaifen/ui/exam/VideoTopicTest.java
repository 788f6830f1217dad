/*
 * Runs the exam tab's 科二 and 领证 pages, the watched-videos screen, a topic screen and the moments
 * screen under Robolectric against a stub server. Each test takes a new server from
 * TestServer.fresh in setUp. The page helper writes a bank into local record 1 and builds the home
 * screen, then polls until the wanted fragment has a view. The next helper polls until a screen
 * has started an activity and hands back that intent. Rows are read through VipTest's row and name
 * helpers, and some checks compare what a screen shows or sends with the server's store.
 */
package com.priravo.yibaifen.ui.exam;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.server.StubServer;
import com.priravo.yibaifen.ui.PlayVideoActivity;
import com.priravo.yibaifen.ui.WebViewActivity;
import com.priravo.yibaifen.ui.exam.fragment.LingzhengFragment;
import com.priravo.yibaifen.ui.exam.fragment.Subject2Fragment;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.ui.home.fragment.DriveFragment;
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.ui.mine.activity.MyVideoActivity;
import com.priravo.yibaifen.ui.moments.activity.MomentActivity;
import com.priravo.yibaifen.ui.moments.activity.TopicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.priravo.yibaifen.TestServer.tap;
import static com.priravo.yibaifen.ui.exam.VipTest.find;
import static com.priravo.yibaifen.ui.exam.VipTest.name;
import static com.priravo.yibaifen.ui.exam.VipTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 科二 and 领证 pages of the 考驾照 tab, 我的视频, a topic's posts and the moments. */
@RunWith(RobolectricTestRunner.class)
public class VideoTopicTest {
    /**
     * Tests read its store to compare the posts and help pages a screen shows or sends.
     */
    private StubServer server;
    /**
     * Set by page, so next and the later intent checks look at what this home screen started.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        // Taken anew before every test through TestServer.fresh.
        server = TestServer.fresh();
    }

    /** The home screen on the 考驾照 tab with the bank chosen, and the tab's page of the class. */
    private <T extends Fragment> T page(String bank, Class<T> type) {
        // The local record is changed before the home screen is built, so the screen starts with
        // the chosen bank.
        LocalInfo info = LocalDao.queryById(1L);
        info.setUser_tiku_id(bank);
        info.setApp_version_code("1");
        LocalDao.updateLocal(info);
        // setup() takes the activity through create, start and resume.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A one-slot array lets the polling lambda hand out what it found, since a lambda cannot
        // assign a local variable.
        Fragment[] found = new Fragment[1];
        // Polls until a DriveFragment has a view. Unless DriveFragment itself is asked for, it
        // also needs a child fragment of exactly the given class (a subclass does not match) that
        // has a view. The wait ends once the slot is non-null.
        TestServer.waitFor(() -> (found[0] = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DriveFragment && f.getView() != null).findFirst()
                .flatMap(d -> type == DriveFragment.class ? java.util.Optional.of(d) : d.getChildFragmentManager().getFragments()
                        .stream().filter(f -> f.getClass() == type && f.getView() != null).findFirst()).orElse(null)) != null);
        return type.cast(found[0]);
    }

    /**
     * Polls because the screen may start the activity only after a server answer. peek leaves the
     * intent in place, and the get that follows returns and removes it, so each started activity
     * is checked once.
     */
    private Intent next(android.app.Activity from) {
        TestServer.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void ke2PageShowsTheVideosAPlayedOneIsInMyVideos() {
        View ke2 = page("70", Subject2Fragment.class).getView();
        RecyclerView videos = ke2.findViewById(R.id.recyclerview);
        RecyclerView posts = ke2.findViewById(R.id.comment_list);
        // Waits for both lists, because the videos and the posts fill separately.
        TestServer.waitFor(() -> videos.getAdapter().getItemCount() == 3 && posts.getAdapter().getItemCount() == 1);
        assertEquals("倒车入库", name(videos, 0));
        assertEquals("小李", name(posts, 0));

        // Row 1 is the second video, the one the watched-videos screen is expected to list.
        tap(row(videos, 1));
        Intent play = next(home);
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("upload/video/ke2_2.mp4", play.getStringExtra("url"));
        assertEquals("侧方停车", play.getStringExtra("title"));

        // Built after the tap, so its single row shows that the played video was recorded and
        // nothing else was.
        MyVideoActivity mine = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        RecyclerView watched = mine.findViewById(R.id.recyclerview);
        assertEquals(1, watched.getAdapter().getItemCount());
        assertEquals("侧方停车", name(watched, 0));
        tap(row(watched, 0));
        // Read without waiting, so the watched row must start the player within the tap itself.
        assertEquals("upload/video/ke2_2.mp4", shadowOf(mine).getNextStartedActivity().getStringExtra("url"));

        tap(ke2.findViewById(R.id.ke2_kaogui));
        Intent help = next(home);
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("科二考规", help.getStringExtra("title"));
        assertEquals("mobile/web/help.htm?id=81", help.getStringExtra("url"));
        tap(ke2.findViewById(R.id.ke2_jiaoliu));
        // Taken without waiting, unlike the help page, so the topic screen must start within the
        // tap.
        Intent topic = shadowOf(home).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("2", topic.getStringExtra("id"));
        assertEquals("科二交流", topic.getStringExtra("title"));
    }

    @Test
    public void lingzhengPageOpensItsHelpPages() {
        View lingzheng = page("70", LingzhengFragment.class).getView();
        tap(find(lingzheng, "实习期须知"));
        Intent help = next(home);
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("实习期须知", help.getStringExtra("title"));
        // The expected url is read from the store's help row 88 rather than written out, so the
        // page must pass that row's html field through as it is.
        assertEquals(server.store().find("helps", "id", "88").get("html").getAsString(), help.getStringExtra("url"));
    }

    @Test
    public void aTopicListsItsPostsAndTakesANewOneNotAnEmptyOne() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class)
                .putExtra("id", "1").putExtra("title", "科一交流"); // as the 报名 tab opens it
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, open).setup().get();
        RecyclerView posts = topic.findViewById(R.id.recyclerview);
        // Two posts belong to this topic, while the store's post table holds four over all topics,
        // which is the count checked below.
        TestServer.waitFor(() -> posts.getAdapter().getItemCount() == 2);
        assertEquals("科一交流", VipTest.text(topic, R.id.title_tv));
        assertEquals("阿强", name(posts, 0)); // newest first

        // A logged-out send opens the login screen instead of posting.
        tap(topic.findViewById(R.id.send));
        assertEquals(LoginActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
        UserCache cache = UserCache.getInstance(topic);
        cache.login("13800000000", "123456", null);
        TestServer.waitFor(cache::isLogined);
        EditText content = topic.findViewById(R.id.pinglun_content);
        // Text of only spaces counts as empty: the toast shows and the post table keeps its four
        // rows.
        content.setText("   ");
        tap(topic.findViewById(R.id.send));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.store().table("topicPosts").size());

        content.setText("科一一次过，谢谢大家！");
        tap(topic.findViewById(R.id.send));
        // Three rows means the list reloaded after posting. The new post is first and the input is
        // cleared.
        TestServer.waitFor(() -> posts.getAdapter().getItemCount() == 3);
        assertEquals("学员小王", name(posts, 0));
        assertEquals("", content.getText().toString());
        // The stored post carries the topic id from the intent's id extra.
        assertEquals("1", server.store().find("topicPosts", "content", "科一一次过，谢谢大家！").get("topic_id").getAsString());
    }

    @Test
    public void momentsOpenFromTheChatImageAndListFromTheServer() {
        // Asking for DriveFragment itself makes page return the tab without looking for a child.
        View tab = page("19", DriveFragment.class).getView();
        tap(tab.findViewById(R.id.to_chat));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MomentActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric does not start activities, so the captured intent is used to build the
        // moments screen.
        MomentActivity moments = Robolectric.buildActivity(MomentActivity.class, open).setup().get();
        RecyclerView posts = moments.findViewById(R.id.recyclerview);
        TestServer.waitFor(() -> posts.getAdapter().getItemCount() == 4);
        assertEquals("阿强", name(posts, 0));
        assertEquals("科三灯光模拟提前背熟口令。", ((android.widget.TextView) row(posts, 0).findViewById(R.id.item_info)).getText().toString());
    }
}
