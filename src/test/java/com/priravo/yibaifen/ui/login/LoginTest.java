/*
 * Robolectric tests of LoginActivity and the UserCache session it fills, each run against a fresh
 * stub server whose sessions map records the tokens it issues. submit types a phone and a password
 * and taps submit. The tests then check the result code, the cache, the server's sessions and the
 * ACTION_USER_INFO_UPDATED broadcast. Two tests clear the server's sessions after a login: one to
 * exercise the automatic login on the next SplashActivity start, the other the logout that
 * other_login triggers.
 */
package com.priravo.yibaifen.ui.login;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.server.StubServer;
import com.priravo.yibaifen.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private LoginActivity login;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void submit(String phone, String password) {
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.submit).performClick();
    }

    /**
     * The extra's default is !success, so a broadcast that lacks the login success extra never
     * matches, whichever value is asked for.
     */
    private boolean loginBroadcast(boolean success) {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> UserCache.ACTION_USER_INFO_UPDATED.equals(i.getAction())
                        && i.getBooleanExtra("login success", !success) == success);
    }

    @Test
    public void seededUserLogsInAndTheSessionIsAnnounced() {
        submit("13800000000", "123456");
        TestServer.waitFor(login::isFinishing);

        // A successful login finishes the screen with RESULT_OK, and the cache holds the seeded
        // phone.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        UserCache cache = UserCache.getInstance(app);
        assertTrue(cache.isLogined());
        assertEquals("13800000000", cache.getUserSession().getUser().getPhone());
        // The cached token must be one that the server issued.
        assertTrue(server.store().sessions().containsKey(cache.getUserSession().getToken()));
        assertTrue(loginBroadcast(true));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        submit("13800000000", "654321");
        // The toast text comes from the server's reply; the screen stays open and nothing is
        // cached.
        TestServer.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserCache.getInstance(app).isLogined());
    }

    @Test
    public void emptyFieldSendsNothing() {
        submit("13800000000", "");
        // An empty password is caught before any request: the toast is shown locally and the
        // server holds no session.
        TestServer.waitFor(() -> true);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().sessions().isEmpty());
    }

    @Test
    public void nextStartLogsInByItself() {
        submit("13800000000", "123456");
        TestServer.waitFor(login::isFinishing);
        // The server forgets the session; the next start logs in again with the stored phone and password.
        server.store().sessions().clear();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The token cached by the splash start must be a new session on the server, since the old
        // ones were cleared.
        TestServer.waitFor(() -> server.store().sessions().containsKey(UserCache.getInstance(app).getUserSession().getToken()));
    }

    @Test
    public void expiredSessionFoundByThePeriodicCheckLogsOut() {
        submit("13800000000", "123456");
        TestServer.waitFor(login::isFinishing);
        server.store().sessions().clear();

        // With the server's session gone, other_login ends the local login and broadcasts with
        // login success set to false.
        UserCache.getInstance(app).other_login();
        TestServer.waitFor(() -> !UserCache.getInstance(app).isLogined());
        assertTrue(loginBroadcast(false));
    }
}
