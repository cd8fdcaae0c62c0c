package com.quaribex.mcatch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bribenex.base.utils.SPUtil;

import java.util.function.BooleanSupplier;

import stubs.backend.Backend;

/** Shared by the job tests: users on the backend replacement, and waiting for the app's requests. */
public final class TestUtil {
    private TestUtil() {}

    /** Runs the main looper until the condition holds: requests run on RxJava's io threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A registered user on the backend replacement. */
    public static Backend.User user(String email, String password, String nickname) {
        Backend.User u = Backend.INSTANCE.newUser();
        u.setEmail(email);
        u.setPassword(password);
        u.setNickname(nickname);
        return u;
    }

    /** Logged in as u without the log-in screen: a live session and the app's settings. */
    public static void logIn(Backend.User u) {
        Backend.INSTANCE.logIn(u);
        SPUtil.INSTANCE.putBoolean("isLogin", true);
        SPUtil.INSTANCE.putString("user_id", u.getId());
        SPUtil.INSTANCE.putString("username", u.getNickname());
    }
}
