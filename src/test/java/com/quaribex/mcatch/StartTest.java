/*
 * Drives the app's first screens under Robolectric against the backend and chat server, which
 * setUp starts and empties before every test. Each test builds real activities and reads the
 * intents they start through their shadows, so it checks where a screen sends the user rather than
 * calling screen code directly. The log-in test also reads what the app keeps in shared
 * preferences: the user id, no password, and the chat token the main screen fetches after log-in.
 */
package com.quaribex.mcatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bribenex.base.utils.SPUtil;
import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.quaribex.mcatch.ui.app.MainActivity;
import com.quaribex.mcatch.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.Backend;
import stubs.chat.ChatServer;

/** The start of the program and the log-in jobs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        Backend.INSTANCE.start();
        Backend.INSTANCE.reset();
        ChatServer.reset();
    }

    /**
     * Returns the intent the login screen starts on success, or null when TestUtil.logsIn reports
     * a failed log-in, so callers can assert a refusal with assertNull.
     */
    private Intent logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return TestUtil.logsIn(login, email, password) ? shadowOf(login).getNextStartedActivity() : null;
    }

    @Test
    public void loggedOutStartGoesToLogin() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // With nobody logged in, the main screen's first start is the login screen, and the main
        // screen must be finishing itself.
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void facebookButtonOnTheLoginScreenStartsTheFacebookLogIn() {
        // Sets up the Facebook SDK's init provider so the SDK is initialised before the login
        // screen's button is used.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        // The login screen is built from the intent the main screen started, so it gets whatever
        // that redirect carries.
        Intent toLogin = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.findViewById(R.id.imageFacebook).performClick();
        // The Facebook log-in is started for a result, so it is read from the for-result queue.
        Intent facebook = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
    }

    @Test
    public void registeredUserLogsInAndMainConnectsTheChat() {
        Backend.User ann = TestUtil.user("ann@example.com", "secret1", "Ann");
        // A wrong password gives null, and the logged-in flag stays false.
        assertNull("a wrong password is refused", logIn("ann@example.com", "wrong"));
        assertFalse(SPUtil.INSTANCE.getBoolean("isLogin"));

        Intent next = logIn("ann@example.com", "secret1");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ann.getId(), SPUtil.INSTANCE.getString("user_id", ""));
        // Expected empty: the password is not saved after a successful log-in.
        assertEquals("the password is not kept", "", SPUtil.INSTANCE.getString("password", ""));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The chat token is stored after the main screen starts, so the test polls until it is
        // there.
        TestUtil.waitUntil(() -> !SPUtil.INSTANCE.getString("rong_token", "").isEmpty());
        // The chat server maps the stored token back to the user who logged in.
        assertEquals(ann.getId(), ChatServer.userOf(SPUtil.INSTANCE.getString("rong_token", "")));
        assertFalse(main.isFinishing());
    }
}
