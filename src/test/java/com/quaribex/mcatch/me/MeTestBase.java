package com.quaribex.mcatch.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribenex.base.utils.SPUtil;
import com.bribenex.base.widgets.CommonDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.internal.FacebookInitProvider;
import com.quaribex.mcatch.R;
import com.quaribex.mcatch.TestUtil;
import com.quaribex.mcatch.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Backend;
import stubs.chat.ChatServer;

/** For the Me-area tests: a signed-in user, screens opened and closed again, and taps. */
public abstract class MeTestBase {
    /**
     * This is reassigned in every test and changed through the backend; tests read it back to see
     * what the app saved.
     */
    protected Backend.User ann;

    /** Before the app is made: it reads the storage address when created. */
    @BeforeClass
    public static void startBackend() {
        Backend.INSTANCE.start();
    }

    @Before
    public void signIn() {
        // Started again per test and then emptied, so every test meets a running backend with no
        // data left over from the last.
        Backend.INSTANCE.start();
        Backend.INSTANCE.reset();
        ChatServer.reset();
        // Set up by hand so the Facebook SDK is initialised before any screen opens.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        ann = TestUtil.user("ann@example.com", "secret1", "Annie");
        ann.setAge("25");
        // This is the stored login the app reads on start: the flag, the user id and a token
        // issued by the backend for Ann.
        SPUtil.INSTANCE.putBoolean("isLogin", true);
        SPUtil.INSTANCE.putString("user_id", ann.getId());
        SPUtil.INSTANCE.putString("token", Backend.INSTANCE.logIn(ann));
    }

    @After
    public void closeScreens() {
        TestUtil.closeScreens();
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return TestUtil.open(screen, intent);
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    /** Logs in through the login screen; false if it stays open. */
    protected boolean logIn(String email, String password) {
        // The flag is cleared so the login screen shows its form instead of going straight on.
        SPUtil.INSTANCE.remove("isLogin");
        return TestUtil.logsIn(open(LoginActivity.class), email, password);
    }

    static BaseQuickAdapter<?, ?> adapter(Activity a, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    static void tapItem(BaseQuickAdapter<?, ?> list, int position) {
        // The listener is called with a null view, so only the adapter and the position count.
        list.getOnItemClickListener().onItemClick(list, null, position);
    }

    /** The message of the dialog in front, and its OK. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns "" when the newest dialog is not a CommonDialog or is not showing, so that
        // waitUntil keeps polling.
        return d instanceof CommonDialog && d.isShowing() ? ((TextView) d.findViewById(R.id.mContentTv)).getText().toString() : "";
    }

    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.mOkTv).performClick();
    }

    /** The text of the short message last shown at the top of a screen. */
    static String popText() {
        return ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getText().toString();
    }
}
