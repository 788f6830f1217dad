/*
 * Robolectric tests that follow the first run from screen to screen without launching any screen
 * for real: each step reads the intent the current screen started and checks its class.
 * SplashActivity sends a fresh install to TishiActivity, and sends it to HomeActivity once the
 * stored version code equals the installed one. TishiActivity keeps the user's answer in the
 * "TishiActivity" preferences under isFirstIn. FirstStepActivity writes the chosen bank id into
 * the LocalInfo row with id 1 and broadcasts the change.
 */
package com.priravo.yibaifen.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.db.TikuDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.utils.LecoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new user's way in: Splash, the agreement prompt and the question-bank choice. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
    /**
     * The Robolectric application, used to read the installed version and to open the same
     * preference file the agreement screen writes.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test; the first test checks what it leaves behind, a filled question
        // bank and the LocalInfo row 1 that the other tests read and update.
        TestServer.fresh();
    }

    private static String nextScreen(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call on the same
        // screen sees the following start; null means the screen started nothing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstStartLoadsTheBankAndShowsTheAgreement() {
        assertTrue(APP.getDaoInstance().getTExamStorehouseDao().count() > 0);
        assertTrue(APP.getDaoInstance().getTExaminationDao().count() > 0);
        assertNotNull(LocalDao.queryById(1L));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A fresh LocalInfo does not hold the installed version code, so Splash opens the
        // agreement and closes itself.
        assertEquals(TishiActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startWithTheInstalledVersionStoredGoesHome() {
        LocalInfo info = LocalDao.queryById(1L);
        // Storing the installed version code marks the install as already set up, which sends
        // Splash straight to HomeActivity.
        info.setApp_version_code(String.valueOf(LecoUtil.getCurrentVersion(context)));
        LocalDao.updateLocal(info);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void acceptingTheAgreementIsRememberedAndLeadsToTheBankChoice() {
        TishiActivity tishi = Robolectric.buildActivity(TishiActivity.class).setup().get();
        tishi.findViewById(R.id.ll_able).performClick();
        assertEquals(FirstStepActivity.class.getName(), nextScreen(tishi));
        // false under isFirstIn records acceptance; the default of true in this read stands for
        // "not yet accepted".
        assertFalse(context.getSharedPreferences("TishiActivity", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));

        // A second agreement screen reads that flag and moves on to HomeActivity without asking.
        TishiActivity again = Robolectric.buildActivity(TishiActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), nextScreen(again));
    }

    @Test
    public void decliningTheAgreementClosesItAndAsksAgainNextTime() {
        TishiActivity tishi = Robolectric.buildActivity(TishiActivity.class).setup().get();
        tishi.findViewById(R.id.ll_disable).performClick();
        assertTrue(tishi.isFinishing());
        assertEquals(null, nextScreen(tishi));
        // Declining writes nothing, so the default true still applies and the prompt comes back
        // next time.
        assertTrue(context.getSharedPreferences("TishiActivity", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));
    }

    @Test
    public void choosingABankStoresItBroadcastsAndOpensHome() {
        FirstStepActivity step = Robolectric.buildActivity(FirstStepActivity.class).setup().get();
        RecyclerView banks = step.findViewById(R.id.recyclerview);
        assertEquals(4, banks.getAdapter().getItemCount());
        // The list must be measured and laid out, here at 480x800, before
        // findViewHolderForAdapterPosition can return a holder for position 1.
        banks.measure(0, 0);
        banks.layout(0, 0, 480, 800);
        TextView second = (TextView) banks.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(second.getText().toString().startsWith("货车"));
        second.performClick();
        step.findViewById(R.id.submit).performClick();

        // Choosing the second row, whose text starts with "货车", stores bank id "8" as a string.
        assertEquals("8", LocalDao.queryById(1L).getUser_tiku_id());
        List<Intent> sent = shadowOf(APP.getInstance()).getBroadcastIntents();
        // The broadcast is found among all the app's sent intents by an exact match on the action
        // string.
        assertTrue(sent.stream().anyMatch(i -> "user tiku info updated broadcast action com.priravo.yibaifen".equals(i.getAction())));
        assertEquals(HomeActivity.class.getName(), nextScreen(step));
    }

    @Test
    public void noBankChosenRefusesToGoOn() {
        FirstStepActivity step = Robolectric.buildActivity(FirstStepActivity.class).setup().get();
        step.findViewById(R.id.submit).performClick();
        // Submitting with nothing chosen leaves the bank id null and starts no screen.
        assertEquals(null, LocalDao.queryById(1L).getUser_tiku_id());
        assertEquals(null, nextScreen(step));
    }
}
