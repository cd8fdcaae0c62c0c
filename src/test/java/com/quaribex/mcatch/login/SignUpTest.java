/*
 * Runs sign-up through the real screens, with a camera shadow that takes pictures, up to the tabs
 * and a second log-in. The test covers credentials on the login screen, an avatar from the camera
 * passed through the cropper, profile details, tags and questions, and a verification photo picked
 * from the gallery. It plays every screen the app opens by reading the started intent and building
 * that activity. Results go back through receiveResult, so the gallery and the cropper are
 * answered by the test rather than run. At the end the backend's stored user and the bytes its
 * storage serves are compared with what the test entered.
 */
package com.quaribex.mcatch.login;

import static com.quaribex.mcatch.TestUtil.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribenex.base.utils.SPUtil;
import com.quaribex.mcatch.R;
import com.quaribex.mcatch.TestUtil;
import com.quaribex.mcatch.ui.ads.PostAdsActivity;
import com.quaribex.mcatch.ui.app.MainActivity;
import com.quaribex.mcatch.ui.login.AvatarsActivity;
import com.quaribex.mcatch.ui.login.CameraPreViewActivity;
import com.quaribex.mcatch.ui.login.GenderActivity;
import com.quaribex.mcatch.ui.login.LoginActivity;
import com.quaribex.mcatch.ui.login.ProfileActivity;
import com.quaribex.mcatch.ui.login.QuestionsActivity;
import com.quaribex.mcatch.ui.login.TagsActivity;
import com.quaribex.mcatch.ui.login.VerifyCameraPreview2Activity;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.backend.Backend;
import stubs.chat.ChatServer;

/** Sign-up from the login screen, with an own photo as avatar, and photo verification. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignUpTest.CameraShadow.class)
public class SignUpTest {
    /** Robolectric's camera serves the three-callback takePicture; the app calls the four-callback one. */
    @Implements(Camera.class)
    public static class CameraShadow extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback s, Camera.PictureCallback raw, Camera.PictureCallback post, Camera.PictureCallback jpeg) {
            // Forwards to the three-callback version, dropping the postview callback, so the jpeg
            // callback still gets the picture.
            takePicture(s, raw, jpeg);
        }
    }

    @BeforeClass
    public static void startBackend() {
        Backend.INSTANCE.start(); // before ACatchApp makes the storage client
    }

    @Before
    public void setUp() {
        Backend.INSTANCE.reset();
        ChatServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Camera.CameraInfo back = new Camera.CameraInfo();
        // A back camera with orientation 90 is registered so the camera screen finds one.
        back.orientation = 90;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, back);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private LoginActivity signUp(String email) {
        // Fills the registration email and the fixed password "secret1", then taps enter.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mRegisterEditUserName)).setText(email);
        ((EditText) login.findViewById(R.id.mRegisterEditPassword)).setText("secret1");
        login.findViewById(R.id.mRegisterButtonEnter).performClick();
        return login;
    }

    @Test
    public void aTakenEmailIsRefusedAtTheFirstStep() {
        TestUtil.user("ann@example.com", "secret1", "Ann");
        // An upper-case form of a registered email must still be refused.
        LoginActivity login = signUp("ANN@example.com");
        assertEquals("This email has already been registered", text(inDialog(R.id.mContentTv)));
        // A refused sign-up opens no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aNewUserSignsUpVerifiesAPhotoReachesTheTabsAndLogsIn() throws Exception {
        LoginActivity login = signUp("new@example.com");
        AvatarsActivity avatars = next(login, AvatarsActivity.class);
        avatars.findViewById(R.id.imageCamera).performClick();
        CameraPreViewActivity camera = next(avatars, CameraPreViewActivity.class);
        camera.findViewById(R.id.imageTakePhoto).performClick();
        // crop returns the bytes that went through the cropper, compared later with the avatar the
        // storage serves.
        byte[] photo = crop(camera);
        TestUtil.tapRight(avatars, R.id.mBottomActionBar);
        // peekNextStartedActivity does not remove the intent, so the next check still sees it.
        assertNull("refused until the upload has answered", shadowOf(avatars).peekNextStartedActivity());
        // Taps again on each poll until a screen starts, since the tap is refused while the upload
        // is pending.
        waitUntil(() -> { TestUtil.tapRight(avatars, R.id.mBottomActionBar); return shadowOf(avatars).peekNextStartedActivity() != null; });

        ProfileActivity profile = next(avatars, ProfileActivity.class);
        // A fix at 38.7,-9.1; the city asserted later for this user is "Mars".
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(38.7);
        here.setLongitude(-9.1);
        shadowOf((LocationManager) profile.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        ((EditText) profile.findViewById(R.id.mUsernameEtn)).setText("Newbie");
        ((EditText) profile.findViewById(R.id.mProfileEtn)).setText("Hello there");
        // Male and seeking female are stored as sex 1 and seeking 2, as asserted below.
        forResult(profile, R.id.linearGender, GenderActivity.class, g -> g.findViewById(R.id.radioMale).performClick());
        forResult(profile, R.id.mSeekingLl, GenderActivity.class, g -> g.findViewById(R.id.mSeekingRadioFemale).performClick());
        profile.findViewById(R.id.linearAge).performClick();
        View ruler = inDialog(R.id.rulerView);
        // A touch down and up at 10,10 on the age ruler picks a value from it.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        profile.findViewById(R.id.linearHeight).performClick();
        // The height dialog's Done is found by its text anywhere in the dialog's views.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Done");
        // Both pickers use the same recyclerEthnicity list, and the first option is picked in
        // each.
        pickFirst(profile, R.id.linearEthnicity);
        pickFirst(profile, R.id.linearSexuality);
        forResult(profile, R.id.imageTags, TagsActivity.class, t -> {
            ViewGroup system = t.findViewById(R.id.mSystemLabelTcl);
            waitUntil(() -> system.getChildCount() > 0);
            // The first system label, plus the typed "Chess", gives the labels "[Travel, Chess]"
            // asserted below.
            system.getChildAt(0).performClick();
            ((EditText) t.findViewById(R.id.mTagEtn)).setText("Chess");
            t.findViewById(R.id.mAddTagsBtn).performClick();
            // Two user labels: the picked system one and the added one.
            waitUntil(() -> ((ViewGroup) t.findViewById(R.id.mUserLabelsTcl)).getChildCount() == 2);
            t.findViewById(R.id.bottomBar).performClick();
        });
        profile.findViewById(R.id.bottomActionBar).performClick();

        QuestionsActivity questions = next(profile, QuestionsActivity.class);
        RecyclerView list = questions.findViewById(R.id.recyclerQuestions);
        waitUntil(() -> list.getChildCount() > 0);
        // Yes to the first question and no to the second are stored as {1=1, 2=2}.
        list.getChildAt(0).findViewById(R.id.mOkRadioButton).performClick();
        list.getChildAt(1).findViewById(R.id.mNoRadioButton).performClick();
        TestUtil.tapRight(questions, R.id.bottomBar);
        // The dialog's verify button leads to the camera screen for the verification photo.
        inDialog(R.id.buttonVerify).performClick();
        CameraPreViewActivity selfie = next(questions, CameraPreViewActivity.class);
        selfie.findViewById(R.id.mOpenGalleryIv).performClick();
        File picked = new File(selfie.getCacheDir(), "selfie.jpg");
        // The picked file holds the bytes of "selfie", compared later with the served verify
        // photo.
        Files.write(picked.toPath(), "selfie".getBytes());
        IntentForResult gallery = started(selfie);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Returns the picked file as the gallery result, which leads the camera screen on to the
        // cropper.
        shadowOf(selfie).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop(selfie);

        // The verify screen is started by the questions screen, not by the camera screen.
        VerifyCameraPreview2Activity verify = next(questions, VerifyCameraPreview2Activity.class);
        verify.findViewById(R.id.mOkIv).performClick();
        // Confirming the dialog sends the verification and starts the tabs.
        inDialog(R.id.mOkBtn).performClick();
        Intent tabs = next(verify);
        assertEquals(MainActivity.class.getName(), tabs.getComponent().getClassName());
        // the tabs load at the start, and the ads tab then offers the new user to post an ad
        assertEquals(PostAdsActivity.class.getName(), next(Robolectric.buildActivity(MainActivity.class, tabs).setup().get()).getComponent().getClassName());

        // The stored user is read back from the backend by email.
        Backend.User me = Backend.INSTANCE.userByEmail("new@example.com");
        assertEquals(me.getId(), SPUtil.INSTANCE.getString("user_id", ""));
        assertEquals("the password is not kept", "", SPUtil.INSTANCE.getString("password", ""));
        // The profile as stored: nickname, sex 1, seeking 2 and city "Mars".
        assertEquals("Newbie 1 2 Mars", me.getNickname() + " " + me.getSex() + " " + me.getSeeking() + " " + me.getCity());
        assertEquals("[Travel, Chess]", me.getLabels().values().toString());
        assertEquals("{1=1, 2=2}", me.getAnswers().toString());
        assertEquals(2, me.getVerifyStatus());
        // The avatar and verify photo are fetched back from storage and must match byte for byte.
        assertArrayEquals(photo, served(me.getPhoto()));
        assertArrayEquals("selfie".getBytes(), served(me.getVerifyPhoto()));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The new account logs in with the same password.
        assertTrue(TestUtil.logsIn(again, "new@example.com", "secret1"));
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }

    /** The next screen the app opened, once it has; Robolectric logs each start in two queues: both are taken. */
    private static IntentForResult started(Activity any) {
        // Waits on the for-result queue, then also takes the entry from the plain queue, so both
        // stay in step and the next call sees the next start.
        waitUntil(() -> shadowOf(any).peekNextStartedActivityForResult() != null);
        shadowOf(any).getNextStartedActivity();
        return shadowOf(any).getNextStartedActivityForResult();
    }

    private static Intent next(Activity from) {
        return started(from).intent;
    }

    /** The screen `from` opens next, built and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = next(from);
        // Fails with a clear message if the app opened a different screen than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks `view` of `from`, runs the screen it opens for a result through `use`, and hands the result back. */
    private static <T extends Activity> void forResult(Activity from, int view, Class<T> type, Consumer<T> use) {
        from.findViewById(view).performClick();
        // The opened screen is built with the intent the click started.
        T screen = next(from, type);
        use.accept(screen);
        // The screen's own intent is passed as the request so the shadow can match it to the
        // pending request; the code and data are those the screen set as its result.
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Plays the cropper the camera screen opens: the picture comes back as it went in. */
    private static byte[] crop(Activity camera) throws Exception {
        IntentForResult crop = started(camera);
        // The cropper's input and output URIs come as extras on its intent.
        Uri in = crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI), out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        byte[] picture = Files.readAllBytes(new File(in.getPath()).toPath());
        // Copies the input unchanged to the output, so the crop returns the whole picture.
        Files.write(new File(out.getPath()).toPath(), picture);
        // The result carries the output URI under the cropper's extra key.
        shadowOf(camera).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        // The camera screen must be finishing once it has the crop result.
        assertTrue(camera.isFinishing());
        return picture;
    }

    /** Opens the option list behind `row` and picks its first entry. */
    private static void pickFirst(Activity screen, int row) {
        screen.findViewById(row).performClick();
        // Both option dialogs use the same list id, so this works for either row.
        RecyclerView options = inDialog(R.id.recyclerEthnicity);
        waitUntil(() -> options.getChildCount() > 0);
        options.getChildAt(0).findViewById(R.id.frameContainer).performClick();
    }

    /** The view of the newest dialog, once a dialog with it shows. */
    private static <V extends View> V inDialog(int id) {
        // Waits until the newest dialog holds the view, since an older dialog may still be the
        // latest one or the new one may not have its content yet.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static void clickText(View view, String text) {
        // Clicks every matching TextView in the tree and still descends into its children.
        if (view instanceof TextView && text.equals(text(view))) view.performClick();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickText(((ViewGroup) view).getChildAt(i), text);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The file the storage serves at the path of a URL the storage client presigned. */
    private static byte[] served(String url) throws Exception {
        // Joins the URL's path, minus its leading slash, to the backend's base URL, so the file is
        // fetched from the backend whatever host the presigned URL names; the query is dropped.
        String at = Backend.INSTANCE.url() + Uri.parse(url).getPath().substring(1);
        // Executes the request and reads the whole response body as bytes.
        return new OkHttpClient().newCall(new Request.Builder().url(at).build()).execute().body().bytes();
    }
}
