package com.quaribex.mcatch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bribenex.base.utils.SPUtil;
import com.quaribex.mcatch.data.protocal.entity.UserRegisterEntity;
import com.quaribex.mcatch.data.repository.UserRepository;
import com.quaribex.mcatch.service.impl.UserServiceImpl;
import com.quaribex.mcatch.service.impl.UserServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.UserServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.login.LoginActivity;
import com.quaribex.mcatch.widget.BottomActionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.Backend;

/** Shared by the job tests: users on the backend replacement, and waiting for the app's requests. */
public final class TestUtil {
    private TestUtil() {}

    /**
     * The list is static, so it outlives a test unless closeScreens is called.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** A screen created and shown; closeScreens destroys it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Screens subscribe to the app-wide EventBus and get late answers: destroyed after each test so they don't reach the next. */
    public static void closeScreens() {
        // Lifecycle order: pause, then stop, then destroy.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    /** Runs the main looper until the condition holds: requests run on RxJava's io threads. */
    public static void waitUntil(BooleanSupplier condition) {
        // 8 s deadline. The AssertionError thrown at timeout is what logsIn turns into false.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // idleFor runs the main-looper work due within 50 ms and moves the clock on. The sleep
            // gives the io threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // InterruptedException is rethrown unchecked, because BooleanSupplier-based waits
                // cannot throw it.
                throw new RuntimeException(e);
            }
        }
    }

    /** A registered user on the backend replacement. */
    public static Backend.User user(String email, String password, String nickname) {
        // The user is created on the backend replacement directly, not through the app's sign-up.
        Backend.User u = Backend.INSTANCE.newUser();
        u.setEmail(email);
        u.setPassword(password);
        u.setNickname(nickname);
        return u;
    }

    /** Logged in as u without the log-in screen: a live session and the app's settings. */
    public static void logIn(Backend.User u) {
        // Both are needed: a backend session for requests, and the app settings from which the app
        // decides it is logged in.
        Backend.INSTANCE.logIn(u);
        SPUtil.INSTANCE.putBoolean("isLogin", true);
        SPUtil.INSTANCE.putString("user_id", u.getId());
    }

    /** Signs up through the app's user service as nickname@example.com, password secret1, with what more sets; the new user's id. */
    public static String signUp(String nickname, Consumer<UserRegisterEntity> more) {
        // The service is built by hand with Dagger's generated factory and injector, without a
        // component.
        UserServiceImpl users = UserServiceImpl_Factory.newInstance();
        UserServiceImpl_MembersInjector.injectUserRepository(users, new UserRepository());
        UserRegisterEntity e = new UserRegisterEntity();
        e.setEmail(nickname + "@example.com");
        e.setPassword("secret1");
        e.setNickname(nickname);
        more.accept(e);
        // blockingFirst waits on the calling thread for the first response.
        return users.submitUserRegister(e).blockingFirst().getData().getUser_id();
    }

    /** Logs in on the login screen; false if it stays open. */
    public static boolean logsIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.editUserName)).setText(email);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        login.findViewById(R.id.buttonEnter).performClick();
        try {
            // Success is detected by the login screen finishing.
            waitUntil(login::isFinishing);
            return true;
        } catch (AssertionError timeout) {
            return false;
        }
    }

    /** Taps the right-hand button of the screen's action bar (id bar), as a user would. */
    public static void tapRight(Activity screen, int bar) {
        ((BottomActionBar) screen.findViewById(bar)).getChildAt(1).performClick();
    }
}
