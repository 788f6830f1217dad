/*
 * Robolectric tests of HomeActivity against a fresh stub server, with bank 70 stored before each
 * test. They check the four tab-bar items and which pager page a first and a later start open on.
 * They also check how Back moves between tabs and screens, and the update flow: the offer dialog,
 * the install permission round trip, the download, and the installer intent. The helpers tab,
 * shows, update and find locate views by their visible text rather than by id.
 */
package com.priravo.yibaifen.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.common.citypick.CityPickerActivity;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.server.StubServer;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.ui.home.fragment.ApplyFragment;
import com.priravo.yibaifen.ui.home.fragment.DriveFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: its four tabs, the first tab of a start, Back, and the update offer. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Replaced in setUp before every test; the update test adds its version row to this server's
     * store.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        LocalInfo info = LocalDao.queryById(1L);
        info.setUser_tiku_id("70"); // the bank chosen before home opens
        LocalDao.updateLocal(info);
    }

    /** The tab of the bar whose title is the given text. */
    static View tab(Activity home, String title) {
        // Each bar child is a ViewGroup with its icon at index 0 and its title TextView at index
        // 1; titles must match exactly, and a missing title fails the test.
        ViewGroup bar = home.findViewById(R.id.tabbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) bar.getChildAt(i);
            if (title.equals(((TextView) tab.getChildAt(1)).getText().toString())) {
                return tab;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /**
     * True only when a fragment of that class exists and has created its view; a pager fragment
     * without a view counts as not shown.
     */
    private static boolean shows(HomeActivity home, Class<? extends Fragment> page) {
        return home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> page.isInstance(f) && f.getView() != null);
    }

    @Test
    public void firstStartOpensApplyTabsSwitchBackReturnsToApplyAndLaterStartsOpenDrive() {
        // No app_version_code is set here, so this is a first start and home opens on pager item
        // 0, 报名.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Every one of the four tabs must show an icon drawable.
        for (String title : new String[]{"报名", "考驾照", "朋友圈", "我的"}) {
            assertNotNull(((ImageView) ((ViewGroup) tab(home, title)).getChildAt(0)).getDrawable());
        }
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tab(home, "报名").isSelected());
        TestServer.waitFor(() -> shows(home, ApplyFragment.class));

        tab(home, "考驾照").performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tab(home, "考驾照").isSelected());
        TestServer.waitFor(() -> shows(home, DriveFragment.class));

        // The first Back from 考驾照 only returns to 报名 and keeps home open; the second Back, from
        // 报名, finishes home.
        home.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tab(home, "报名").isSelected());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());

        // A second HomeActivity opens on item 1, 考驾照, because the earlier launch already counted
        // as the first start.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(1, ((ViewPager) again.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(tab(again, "考驾照").isSelected());
    }

    @Test
    public void backOnAScreenOverHomeReturnsToHomeAndWithoutHomeOpensIt() {
        // With no HomeActivity created in this test, Back on the city picker starts one.
        CityPickerActivity alone = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        alone.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(alone).getNextStartedActivity().getComponent().getClassName());

        // Once a HomeActivity exists, Back on a picker opened above it only finishes the picker
        // and starts nothing.
        Robolectric.buildActivity(HomeActivity.class).setup();
        CityPickerActivity over = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        over.onBackPressed();
        assertTrue(over.isFinishing());
        assertNull(shadowOf(over).getNextStartedActivity());
    }

    @Test
    public void newerVersionOffersTheUpdateWhichDownloadsAndOpensTheInstaller() throws Exception {
        // A version row with version_code 2 makes the server offer a newer build, so home shows
        // the 版本更新 dialog.
        server.store().table("versions").add(JsonParser.parseString(
                "{\"id\": 2, \"type\": 1, \"version_code\": 2, \"version_name\": \"2.0\", \"url\": \"upload/app/app-release.apk\"}").getAsJsonObject());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestServer.waitFor(() -> update() != null);
        find(update().getWindow().getDecorView(), "更新").performClick();

        // Installing from this app is not allowed yet: the settings page asks the user first.
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Install permission is granted, and RESULT_OK is delivered back from the settings page,
        // so the download can proceed.
        shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(home).receiveResult(settings, Activity.RESULT_OK, null);

        // The download runs after the result, so the install intent is polled for instead of read
        // at once.
        TestServer.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        // The APK is exposed through the app's FileProvider as update.apk under the update path.
        assertEquals("content://com.priravo.yibaifen.fileprovider/update/update.apk", apk.toString());
        // The cached update.apk must equal the server's app-release.apk byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/app-release.apk")),
                Files.readAllBytes(new File(home.getCacheDir(), "update.apk").toPath()));
    }

    /** The showing update dialog, or null. */
    private static Dialog update() {
        // Among all dialogs shown so far, picks the one still showing with the 版本更新 title, or null
        // before it appears.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && find(d.getWindow().getDecorView(), "版本更新") != null).findFirst().orElse(null);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; hidden
     * views are searched too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
