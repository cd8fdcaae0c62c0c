/*
 * Robolectric tests that drive the account and profile screens against the in-process stub backend
 * and check what each action leaves behind. Each test opens an activity through the base class,
 * clicks its views, then either idles the main looper or polls with TestUtil.waitUntil until an
 * asynchronous answer lands. Screens are chained by reading the intent a click recorded on one
 * activity's shadow and opening the target activity with that intent. Results are checked in the
 * SPUtil login keys, the local chat database, the stub backend's user `ann` and routes, and the
 * shown views.
 */
package com.quaribex.mcatch.me;

import static com.quaribex.mcatch.TestUtil.tapRight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribenex.base.common.EventConfig;
import com.bribenex.base.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaribex.mcatch.R;
import com.quaribex.mcatch.TestUtil;
import com.quaribex.mcatch.data.protocal.bean.NotificationSettingBean;
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean;
import com.quaribex.mcatch.db.CatchDatabase;
import com.quaribex.mcatch.db.entity.ChatConversationsEntity;
import com.quaribex.mcatch.ui.login.TagsActivity;
import com.quaribex.mcatch.ui.login.LoginActivity;
import com.quaribex.mcatch.ui.login.ResetPasswordActivity;
import com.quaribex.mcatch.ui.me.AboutActivity;
import com.quaribex.mcatch.ui.me.FeedbackActivity;
import com.quaribex.mcatch.ui.me.MyChangeEmailActivity;
import com.quaribex.mcatch.ui.me.MyMessageNotificationActivity;
import com.quaribex.mcatch.ui.me.MyModifyNameActivity;
import com.quaribex.mcatch.ui.me.MyNoPhotoWallActivity;
import com.quaribex.mcatch.ui.me.MyPhotoWallActivity;
import com.quaribex.mcatch.ui.me.MyPrivacySettingActivity;
import com.quaribex.mcatch.ui.me.MyProfileActivity;
import com.quaribex.mcatch.ui.me.MySettingActivity;
import com.quaribex.mcatch.ui.me.MyVerifyPasswordActivity;
import com.quaribex.mcatch.widget.tag.TagContainerLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import stubs.backend.Backend;
import stubs.backend.MeRoutes;
import stubs.backend.StorageRoutes;

/** Profile, photo wall, settings, log-out, account deletion, e-mail and password change and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MeTestBase {
    /**
     * Pops the next recorded start from the shadow's queue, so a second call sees the start after
     * it; if nothing was started the null intent makes this throw instead of returning.
     */
    private static String startedScreen(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void logOutEndsTheSessionTheChatAndTheStoredConversationsAndTheAppStartsAtLogin() {
        // A stored conversation is seeded first so the final check can prove that logging out
        // empties the table rather than finding it empty from the start.
        CatchDatabase db = CatchDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.getChatConversations().insertConversations(new ChatConversationsEntity("", 1, "Bob", "hi", "0", 0, 0L, "1002", false, 0));
        List<ConnectionStatus> chat = new ArrayList<>();
        // Every connection status change is collected, so the List.of comparison below proves
        // exactly one DISCONNECTED report and nothing else.
        RongIM.setConnectionStatusListener(chat::add);
        MySettingActivity settings = open(MySettingActivity.class);
        settings.findViewById(R.id.mExitBtn).performClick();
        // Runs the work posted to the main looper by the click before any state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), startedScreen(settings));
        assertFalse(SPUtil.INSTANCE.getBoolean("isLogin"));
        assertEquals("", SPUtil.INSTANCE.getString("user_id", ""));
        assertEquals(List.of(ConnectionStatus.DISCONNECTED), chat);
        assertTrue(db.getChatConversations().queryConversations().isEmpty());
    }

    @Test
    public void aDeletionAsksAgainUntilThePhraseIsTypedAndTheDeletedAccountCannotLogIn() {
        MyPrivacySettingActivity privacy = open(MyPrivacySettingActivity.class);
        privacy.findViewById(R.id.mDeleteAccountTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The deletion reasons appear in a popup window rather than a dialog, so it is fetched
        // from the application shadow.
        PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapItem((BaseQuickAdapter<?, ?>) ((RecyclerView) reasons.getContentView().findViewById(R.id.mPermissionRv)).getAdapter(), 2);
        // Advancing the clock by 400 ms lets the delayed confirmation dialog appear before its
        // input field is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.mInputEtn)).setText("delete");
        ShadowDialog.getLatestDialog().findViewById(R.id.mConfirmBtn).performClick();
        // A phrase that is only "delete" closes the dialog without deleting anything.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Advancing 3400 ms more is what brings the dialog back, which the next line asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        assertTrue("the dialog comes back", ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.mInputEtn)).setText("delete my account");
        ShadowDialog.getLatestDialog().findViewById(R.id.mConfirmBtn).performClick();
        // Deletion finishes asynchronously; the cleared login flag is the signal that it is done.
        TestUtil.waitUntil(() -> !SPUtil.INSTANCE.getBoolean("isLogin"));
        // The account is gone on the backend as well, not only locally, so the old credentials no
        // longer log in.
        assertNull(Backend.INSTANCE.userByEmail("ann@example.com"));
        assertFalse(logIn("ann@example.com", "secret1"));
    }

    @Test
    public void anExpiredLoginIsToldAndItsOkClearsTheStoredLogin() {
        // Marks ann's session as expired on the stub backend, so the profile's first load gets the
        // expired-login answer.
        Backend.INSTANCE.expire(ann.getId());
        open(MyProfileActivity.class);
        TestUtil.waitUntil(() -> dialogText().equals("Your login has expired, please log in again."));
        // Confirming the expiry dialog is what clears the stored login checked below.
        confirmDialog();
        assertFalse(SPUtil.INSTANCE.getBoolean("isLogin"));
        assertEquals("", SPUtil.INSTANCE.getString("user_id", ""));
    }

    @Test
    public void theEmailChangesOnlyAfterThePasswordAndThenTheNewOneLogsIn() {
        MyVerifyPasswordActivity verify = open(MyVerifyPasswordActivity.class);
        EditText password = verify.findViewById(R.id.mPasswordEtn);
        password.setText("wrong1");
        tapRight(verify, R.id.mBottomActionBar);
        TestUtil.waitUntil(() -> dialogText().equals("The password is incorrect"));
        // A wrong password starts no screen; since the result is null, nothing is consumed from
        // the queue.
        assertNull(shadowOf(verify).getNextStartedActivity());
        password.setText("secret1");
        tapRight(verify, R.id.mBottomActionBar);
        // Peeking leaves the started intent queued, so the next line can still take it to open the
        // e-mail screen.
        TestUtil.waitUntil(() -> shadowOf(verify).peekNextStartedActivity() != null);

        MyChangeEmailActivity change = open(MyChangeEmailActivity.class, shadowOf(verify).getNextStartedActivity());
        ((EditText) change.findViewById(R.id.mEmailEtn)).setText("annie@example.org");
        tapRight(change, R.id.mBottomActionBar);
        TestUtil.waitUntil(() -> dialogText().equals("Change email success"));
        confirmDialog();
        // After the change is confirmed the user is sent back to the login screen.
        assertEquals(LoginActivity.class.getName(), startedScreen(change));
        assertFalse(logIn("ann@example.com", "secret1"));
        assertTrue(logIn("annie@example.org", "secret1"));
    }

    @Test
    public void thePasswordChangesFromSettingsOnlyWithTheCurrentOne() {
        MySettingActivity settings = open(MySettingActivity.class);
        // Row 3 of the settings list is password change; this test and the next rely on rows 0, 3
        // and 4 being notifications, password and about.
        tapItem(adapter(settings, R.id.mSettingRv), 3);
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, shadowOf(settings).getNextStartedActivity());
        ((EditText) reset.findViewById(R.id.mOldPasswordEtn)).setText("wrong1");
        ((EditText) reset.findViewById(R.id.mPasswordEtn)).setText("newpass");
        ((EditText) reset.findViewById(R.id.mRepasswordEtn)).setText("newpass");
        tapRight(reset, R.id.mBottomActionBar);
        // The old password is checked first, so the mismatch dialog shows and the password stays
        // unchanged.
        TestUtil.waitUntil(() -> dialogText().equals("The password is incorrect"));
        ((EditText) reset.findViewById(R.id.mOldPasswordEtn)).setText("secret1");
        tapRight(reset, R.id.mBottomActionBar);
        TestUtil.waitUntil(() -> dialogText().equals("Your password has been successfully updated."));
        // Only the successful second attempt replaces the password, so the old one now fails.
        assertFalse(logIn("ann@example.com", "secret1"));
        assertTrue(logIn("ann@example.com", "newpass"));
    }

    @Test
    public void notificationSettingsAreKeptAndAboutOpens() {
        MySettingActivity settings = open(MySettingActivity.class);
        tapItem(adapter(settings, R.id.mSettingRv), 0);
        // The notifications screen is started asynchronously, so the test waits for the recorded
        // start before taking it.
        TestUtil.waitUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        MyMessageNotificationActivity notices = open(MyMessageNotificationActivity.class, shadowOf(settings).getNextStartedActivity());
        Switch likes = notices.findViewById(R.id.mNewLikeSwitch);
        // The switch starts on, matching the setting loaded from the backend.
        assertTrue(likes.isChecked());
        likes.setChecked(false);
        // Turning the switch off saves at once behind a loading dialog; its closing marks the save
        // as done.
        TestUtil.waitUntil(() -> !notices.getMLoadingDialog().isShowing());

        tapItem(adapter(settings, R.id.mSettingRv), 0);
        TestUtil.waitUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        // Opening the row again carries freshly loaded settings in the "messagenotification"
        // extra, which shows what the backend kept.
        NotificationSettingBean kept = shadowOf(settings).getNextStartedActivity().getParcelableExtra("messagenotification");
        // The like setting now reads "2" while the untouched message setting still reads "1".
        assertEquals("2", kept.getLike());
        assertEquals("1", kept.getMessage());
        tapItem(adapter(settings, R.id.mSettingRv), 4);
        AboutActivity about = open(AboutActivity.class, shadowOf(settings).getNextStartedActivity());
        assertEquals("Catch1.2.0", ((TextView) about.findViewById(R.id.mVersionTv)).getText().toString());
    }

    @Test
    public void feedbackIsCheckedThenStored() {
        // The screen is given the name and e-mail through extras; the e-mail is sent along with
        // the feedback.
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent().putExtra("username", "Annie").putExtra("email", "ann@example.com"));
        tapRight(feedback, R.id.mBottomActionBar);
        // An empty description is rejected with a short message before anything is sent.
        assertEquals("Please describe the problem you are experiencing", popText());
        ((EditText) feedback.findViewById(R.id.mFeedbackContentEtn)).setText("The map does not load");
        tapRight(feedback, R.id.mBottomActionBar);
        TestUtil.waitUntil(() -> dialogText().equals("We have received your feedback."));
        // The backend holds exactly one feedback entry, keyed by ann's id, the e-mail from the
        // extras and the typed text.
        assertEquals(List.of(java.util.Map.of("uid", ann.getId(), "email", "ann@example.com", "content", "The map does not load")), MeRoutes.INSTANCE.getFeedback());
    }

    @Test
    public void aNewNameIsCheckedSavedAndReadBackAsIsAPickedSexuality() {
        MyProfileActivity profile = open(MyProfileActivity.class);
        TextView name = profile.findViewById(R.id.mUsernameEtn);
        // The profile loads asynchronously; waiting for the name keeps the later click from acting
        // on an empty screen.
        TestUtil.waitUntil(() -> name.getText().toString().equals("Annie"));
        profile.findViewById(R.id.mEditNameIv).performClick();
        MyModifyNameActivity modify = open(MyModifyNameActivity.class, shadowOf(profile).getNextStartedActivity());
        EditText field = modify.findViewById(R.id.mNameEtn);
        field.setText("   ");
        tapRight(modify, R.id.mBottomActionBar);
        // A name of only spaces fails the length check, which implies the text is trimmed before
        // it is measured.
        assertEquals("Please create a username between 4 - 20 characters", popText());
        assertFalse(modify.isFinishing());
        field.setText("Annabel");
        tapRight(modify, R.id.mBottomActionBar);
        // A valid name closes the edit screen, and the profile then shows and stores the new name.
        assertTrue(modify.isFinishing());
        TestUtil.waitUntil(() -> name.getText().toString().equals("Annabel"));
        assertEquals("Annabel", ann.getNickname());

        // "Other" is saved under 6, the code the profile reads back as "Other"
        profile.findViewById(R.id.mLinearSexuality).performClick();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerEthnicity);
        // Row 4 of the options list is only clickable once the recycler view has laid out and
        // bound its view holder.
        TestUtil.waitUntil(() -> options.findViewHolderForAdapterPosition(4) != null);
        options.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.frameContainer).performClick();
        TestUtil.waitUntil(() -> "6".equals(ann.getSexuality()));
        // A newly opened profile proves the value is read back from the backend rather than kept
        // on the old screen.
        TextView sexuality = open(MyProfileActivity.class).findViewById(R.id.textSexuality);
        TestUtil.waitUntil(() -> sexuality.getText().toString().equals("Other"));
    }

    @Test
    public void aPhotoAddedToTheWallIsUploadedShowsInTheProfileAndCanBeDeleted() throws Exception {
        MyNoPhotoWallActivity add = open(MyNoPhotoWallActivity.class);
        tapRight(add, R.id.mBottomActionBar);
        // Submitting with no picture chosen is rejected with a short message.
        assertEquals("Please choose a picture", popText());
        File picture = File.createTempFile("beach", ".jpg");
        // Three known bytes let the test later confirm the stored file has the same size.
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        EventBus.getDefault().post(new EventConfig(45, Uri.fromFile(picture))); // as the camera screen hands it back
        // An upload path appearing marks the end of the upload started by the posted picture.
        TestUtil.waitUntil(() -> !add.getOssPath().isEmpty());
        ((EditText) add.findViewById(R.id.mPhotoWallContentEtn)).setText("At the beach");
        tapRight(add, R.id.mBottomActionBar);
        TestUtil.waitUntil(add::isFinishing);

        MyProfileActivity profile = open(MyProfileActivity.class);
        BaseQuickAdapter<?, ?> wall = adapter(profile, R.id.mPhotoWallRv);
        TestUtil.waitUntil(() -> wall.getData().size() == 1);
        PersonalProfileBean.AlbumBean photo = (PersonalProfileBean.AlbumBean) wall.getData().get(0);
        assertEquals(add.getOssPath(), photo.getUrl());
        // The URL path without its leading slash is the storage key; the stored file's three bytes
        // show the picture's content was uploaded.
        assertEquals(3, StorageRoutes.INSTANCE.file(Uri.parse(photo.getUrl()).getPath().substring(1)).length);
        assertEquals("At the beach", photo.getIntroduction());

        MyPhotoWallActivity edit = open(MyPhotoWallActivity.class, new Intent().putExtra("mPhotoWall", photo));
        edit.findViewById(R.id.mDeleteIv).performClick();
        TestUtil.waitUntil(edit::isFinishing);
        // Deleting from the photo screen removes the photo from ann's album on the backend.
        assertTrue(MeRoutes.INSTANCE.album(ann).isEmpty());
    }

    /** Edits the profile's tags on the tags screen, which then holds count tags, and saves them. */
    private void editTags(MyProfileActivity profile, Consumer<TagsActivity> edit, int count) {
        profile.findViewById(R.id.mEditTagIv).performClick();
        // The tags screen is started for a result; the same intent is kept so receiveResult below
        // can match it to that request.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        TagsActivity tags = open(TagsActivity.class, pick);
        // Edits wait until the suggested tags have loaded, since the second edit clicks the first
        // of them.
        TestUtil.waitUntil(() -> ((ViewGroup) tags.findViewById(R.id.mSystemLabelTcl)).getChildCount() > 0);
        edit.accept(tags);
        // The edit is asynchronous, so saving waits until the user's tag list holds the expected
        // count.
        TestUtil.waitUntil(() -> ((TagContainerLayout) tags.findViewById(R.id.mUserLabelsTcl)).getTags().size() == count);
        tags.findViewById(R.id.bottomBar).performClick();
        // Robolectric does not return results on its own, so the tags screen's result intent is
        // handed back to the profile by hand.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
    }

    @Test
    public void anOwnTagStaysWhenTheTagsAreEditedAgain() {
        MyProfileActivity profile = open(MyProfileActivity.class);
        TestUtil.waitUntil(() -> ((TextView) profile.findViewById(R.id.mUsernameEtn)).getText().toString().equals("Annie"));
        TagContainerLayout shown = profile.findViewById(R.id.tagContainer);
        // The first edit types an own tag and adds it, leaving one tag.
        editTags(profile, t -> {
            ((EditText) t.findViewById(R.id.mTagEtn)).setText("Chess");
            t.findViewById(R.id.mAddTagsBtn).performClick();
        }, 1);
        TestUtil.waitUntil(() -> shown.getTags().equals(List.of("Chess")));
        // The second edit adds the first suggested tag; the expected count of 2 means "Chess" must
        // survive the new edit.
        editTags(profile, t -> ((ViewGroup) t.findViewById(R.id.mSystemLabelTcl)).getChildAt(0).performClick(), 2);
        // The own tag stays first and the picked suggestion follows it.
        TestUtil.waitUntil(() -> shown.getTags().equals(List.of("Chess", "Travel")));
    }
}
