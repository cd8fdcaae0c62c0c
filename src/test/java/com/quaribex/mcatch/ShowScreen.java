/*
 * Opens the app as a launcher would and dumps what is on screen, logging in first when an email
 * property is given. The front activity's view tree is walked depth first, printing each shown
 * view that has an id, and the decor view is drawn into a PNG file.
 */
package com.quaribex.mcatch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quaribex.mcatch.ui.app.MainActivity;
import com.quaribex.mcatch.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubs.backend.Backend;

/**
 * The start command (README): the backend replacement on 127.0.0.1, then the app from its launcher.
 * With -Demail= and -Dpassword= that user is registered and logs in first. Prints the activity in
 * front with the ids and texts of its visible views, and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowScreen {
    @Test
    public void show() throws Exception {
        System.out.println("backend replacement at " + Backend.INSTANCE.start());
        Activity front = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(front).getNextStartedActivity();
        // visible() attaches the window so the views are laid out with a real size for drawing.
        if (next != null) front = Robolectric.buildActivity(LoginActivity.class, next).setup().visible().get();
        // An empty email skips the login; the password property defaults to empty as well.
        String email = System.getProperty("email", "");
        if (!email.isEmpty() && front instanceof LoginActivity) {
            // The nickname is the part of the email before the @.
            TestUtil.user(email, System.getProperty("password", ""), email.split("@")[0]);
            Activity login = front;
            ((EditText) login.findViewById(R.id.editUserName)).setText(email);
            ((EditText) login.findViewById(R.id.editPassword)).setText(System.getProperty("password", ""));
            login.findViewById(R.id.buttonEnter).performClick();
            TestUtil.waitUntil(login::isFinishing);
            // The intent started by a successful login is built as the main screen.
            front = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().visible().get();
        }
        System.out.println("ACTIVITY " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        print(root);
        // With NATIVE graphics mode the draw below yields real pixels.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG target/screen.png " + root.getWidth() + "x" + root.getHeight());
    }

    private static void print(View v) {
        // isShown also checks every ancestor, so a hidden subtree is skipped whole.
        if (!v.isShown()) return;
        // Views without an id are not printed, but their children are still visited.
        if (v.getId() != View.NO_ID && v.getResources() != null) {
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            try {
                System.out.println("VIEW " + v.getResources().getResourceEntryName(v.getId()) + " " + v.getClass().getSimpleName() + text);
            } catch (RuntimeException framework) {
                // ids of the platform's own decor views have no entry in the app's resources
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
