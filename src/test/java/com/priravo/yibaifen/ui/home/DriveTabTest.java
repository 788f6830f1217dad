/*
 * Robolectric tests of the 考驾照 tab on HomeActivity, run against the server that TestServer.fresh()
 * resets. The first test picks a different question bank through FirstStepActivity. It checks that
 * the open tab swaps content1 for content2, and that 科一考规 then opens a help page in
 * WebViewActivity. The second test checks the area label and that detaching and reattaching the
 * fragment still leaves five subject tabs. Both tests find the fragment through drive(), which
 * returns it only once its view exists, so each test waits on drive() before touching any view.
 */
package com.priravo.yibaifen.ui.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.server.StubServer;
import com.priravo.yibaifen.ui.FirstStepActivity;
import com.priravo.yibaifen.ui.WebViewActivity;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.ui.home.fragment.DriveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The 考驾照 tab: the layout follows the chosen question bank, and 科一考规 opens its help page. */
@RunWith(RobolectricTestRunner.class)
public class DriveTabTest {

    @Test
    public void bankChoiceSwitchesTheLayoutAndKaoguiOpensItsHelp() {
        StubServer server = TestServer.fresh();
        LocalInfo info = LocalDao.queryById(1L);
        // Bank 70 is stored in local row 1 before HomeActivity is built, so the home screen starts
        // with it.
        info.setUser_tiku_id("70");
        info.setApp_version_code("1"); // not the first start: home opens on 考驾照
        LocalDao.updateLocal(info);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestServer.waitFor(() -> drive(home) != null);
        View tab = drive(home).getView();
        // With bank 70 the tab shows the subject layout content1, whose tab row must hold the five
        // titles checked below, in order.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.content1).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.content2).getVisibility());
        TabLayout titles = tab.findViewById(R.id.tab_layout);
        assertEquals(5, titles.getTabCount());
        String[] expected = {"科一", "科二", "科三", "科四", "领证"};
        for (int i = 0; i < 5; i++) {
            assertEquals(expected[i], titles.getTabAt(i).getText().toString());
        }

        // Tapping the bank entry only records a start of FirstStepActivity, so the test builds
        // that screen itself from the captured intent.
        tab.findViewById(R.id.tiku).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FirstStepActivity.class.getName(), next.getComponent().getClassName());
        FirstStepActivity step = Robolectric.buildActivity(FirstStepActivity.class, next).setup().get();
        step.findViewById(R.id.yes).performClick();
        RecyclerView banks = step.findViewById(R.id.recyclerview);
        // The list is measured and laid out by hand at 480 by 800 so its view holders exist;
        // without a layout pass findViewHolderForAdapterPosition returns null.
        banks.measure(0, 0);
        banks.layout(0, 0, 480, 800);
        TextView first = (TextView) banks.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("道路客运资格证", first.getText().toString().trim()); // bank 19
        first.performClick();
        step.findViewById(R.id.submit).performClick();
        // Submitting the new bank switches the already open tab to content2, titled 资格证, without
        // home being rebuilt.
        TestServer.waitFor(() -> tab.findViewById(R.id.content2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.content1).getVisibility());
        assertEquals("资格证", ((TextView) tab.findViewById(R.id.name)).getText().toString());

        // Runs the main-looper tasks that fall due within two seconds of fake time before 科一考规 is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tab.findViewById(R.id.to_kaogui).performClick();
        // The help page opens after a server lookup, so the start is polled with peek, which
        // leaves the intent for getNextStartedActivity to take.
        TestServer.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("科一考规", page.getStringExtra("title"));
        // The url extra must be the html field of the helps row with id 16, read from the same
        // store the app queried.
        assertEquals(server.store().find("helps", "id", "16").get("html").getAsString(), page.getStringExtra("url"));
    }

    @Test
    public void aRecreatedViewKeepsFiveTabsAndTheAreaFallsBackToTheLocatedCity() {
        TestServer.fresh();
        LocalInfo info = LocalDao.queryById(1L);
        info.setUser_tiku_id("70");
        info.setApp_version_code("1");
        info.setUser_city("长春市"); // located, none picked
        LocalDao.updateLocal(info);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestServer.waitFor(() -> drive(home) != null);
        DriveFragment drive = drive(home);
        assertEquals("长春市", ((TextView) drive.getView().findViewById(R.id.area_tv)).getText().toString());
        // Detach then attach destroys and recreates the fragment's view; any count other than five
        // would mean the tabs were added twice or lost.
        drive.getParentFragmentManager().beginTransaction().detach(drive).commitNow();
        drive.getParentFragmentManager().beginTransaction().attach(drive).commitNow();
        assertEquals(5, ((TabLayout) drive.getView().findViewById(R.id.tab_layout)).getTabCount());
    }

    /**
     * Returns the first DriveFragment of home that has a view, or null while none has, so callers
     * can poll it.
     */
    private static DriveFragment drive(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DriveFragment && f.getView() != null) {
                return (DriveFragment) f;
            }
        }
        return null;
    }
}
