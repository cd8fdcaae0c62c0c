/*
 * Runs the forgot-password path end to end against the backend replacement under Robolectric. An
 * unknown address must bring up the not-registered dialog and start no screen; a registered one
 * opens the reset screen, which hides the current-password field. After the update message
 * appears, only the new password logs in.
 */
package com.quaribex.mcatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bribenex.base.widgets.CommonDialog;
import com.quaribex.mcatch.ui.app.MainActivity;
import com.quaribex.mcatch.ui.login.ForgetPasswordActivity;
import com.quaribex.mcatch.ui.login.LoginActivity;
import com.quaribex.mcatch.ui.login.ResetPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Backend;

/** Forgot password from the login screen (User/checkEmailForget, User/forgetPsd), then logging in again. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Before
    public void setUp() {
        // Started, then emptied, so each test begins with no users or sessions from an earlier
        // one.
        Backend.INSTANCE.start();
        Backend.INSTANCE.reset();
    }

    private boolean logIn(String email, String password) {
        // A fresh login screen each time; logsIn reports false only after waitUntil's 8-second
        // limit passes.
        return TestUtil.logsIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), email, password);
    }

    /** The message of the dialog in front. */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Empty while the latest dialog is not a CommonDialog or is dismissed, so waitUntil keeps
        // polling.
        return d instanceof CommonDialog && d.isShowing() ? ((TextView) d.findViewById(R.id.mContentTv)).getText().toString() : "";
    }

    @Test
    public void forgotPasswordFromTheLoginScreenSetsANewOneForTheEmail() {
        TestUtil.user("bo@example.com", "oldpass", "Bo");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a session the main screen starts the login screen, and its intent builds the
        // next activity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.forgetPasswordTv).performClick();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) forget.findViewById(R.id.mEmailEtn)).setText("nobody@example.com");
        TestUtil.tapRight(forget, R.id.mBottomActionBar);
        TestUtil.waitUntil(() -> dialogText().equals("This email is not registered"));
        // getNextStartedActivity removes the intent it returns, so null means no screen was
        // started.
        assertNull("an unknown e-mail is refused", shadowOf(forget).getNextStartedActivity());
        ((EditText) forget.findViewById(R.id.mEmailEtn)).setText("bo@example.com");
        TestUtil.tapRight(forget, R.id.mBottomActionBar);
        // peek leaves the intent queued so the next line can take it.
        TestUtil.waitUntil(() -> shadowOf(forget).peekNextStartedActivity() != null);
        Intent reset = shadowOf(forget).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());

        ResetPasswordActivity r = Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup().get();
        assertEquals("no current password is asked", View.GONE, r.findViewById(R.id.mOldPasswordEtn).getVisibility());
        ((EditText) r.findViewById(R.id.mPasswordEtn)).setText("newpass");
        ((EditText) r.findViewById(R.id.mRepasswordEtn)).setText("newpass");
        TestUtil.tapRight(r, R.id.mBottomActionBar);
        TestUtil.waitUntil(() -> dialogText().equals("Your password has been successfully updated."));

        // This check waits out the full timeout, as a refused login leaves the screen open.
        assertEquals(false, logIn("bo@example.com", "oldpass"));
        assertEquals(true, logIn("bo@example.com", "newpass"));
    }
}
