/*
 * Runs two signed-up users against the backend replacement and a stub chat server in one process,
 * switching between them with as(), which changes the stored user id and reconnects the chat
 * client. Each test opens real chat rooms, acts through their views or public methods, then checks
 * the messages each side holds as sender, text and send status. The cases cover text and image
 * delivery, paging back through history, read receipts, blocking, reporting and resending a failed
 * text.
 */
package com.quaribex.mcatch.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.bribenex.base.utils.SPUtil;
import com.quaribex.mcatch.R;
import com.quaribex.mcatch.TestUtil;
import com.quaribex.mcatch.data.repository.ChatRepository;
import com.quaribex.mcatch.im.bean.ImageMsgBody;
import com.quaribex.mcatch.im.bean.Message;
import com.quaribex.mcatch.im.bean.MsgSendStatus;
import com.quaribex.mcatch.im.bean.MsgType;
import com.quaribex.mcatch.im.bean.TextMsgBody;
import com.quaribex.mcatch.ui.chat.ChatRoomActivity;
import com.quaribex.mcatch.ui.home.HomeReportReasonActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Backend;
import stubs.backend.HomeRoutes;
import stubs.chat.ChatServer;

/** Two users in the chat room, through ChatRoomActivity, its presenter and the chat client. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {
    /**
     * Ids of the two users signed up before each test; room() parses them as ints.
     */
    private String ann, bob;

    @Before
    public void setUp() {
        Backend.INSTANCE.start();
        Backend.INSTANCE.reset();
        // Chat history is cleared along with the backend, so no test sees another's messages.
        ChatServer.reset();
        ann = signUp("ann");
        bob = signUp("bob");
        SPUtil.INSTANCE.putString("useravatar", "avatar/1.png");
    }

    private static String signUp(String name) {
        return TestUtil.signUp(name, e -> { });
    }

    /** Logs the user in and connects the chat client with a token from the chat server API, as MainActivity does. */
    private static void as(String uid) {
        // Only the stored user id and the chat connection switch; rooms opened earlier stay open.
        SPUtil.INSTANCE.putString("user_id", uid);
        // blockingFirst waits on the test thread for the token before connecting.
        String token = new ChatRepository().getRongToken(uid, uid, "").blockingFirst().getToken();
        // The callbacks do nothing, so a failed connection only shows as a later wait timing out.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override public void onSuccess(String userId) {}

            @Override public void onError(RongIMClient.ConnectionErrorCode code) {}

            @Override public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {}
        });
        idle();
    }

    /** Opens the room with the other user as the chats tab does. */
    private static ChatRoomActivity room(String with, String name) {
        // targetId is the other user's id parsed to an int, so the ids must be numeric.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class)
                .putExtra("targetId", Integer.parseInt(with)).putExtra("usersIds", with)
                .putExtra("usersName", name).putExtra("isGroupChat", false);
        ChatRoomActivity a = Robolectric.buildActivity(ChatRoomActivity.class, i).setup().get();
        // Waits out the room's first load, which is done once the adapter holds any message.
        TestUtil.waitUntil(() -> !a.getMChatAdapter().getData().isEmpty());
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of the room, less the read-permission notice. */
    private static List<Message> rows(ChatRoomActivity a) {
        List<Message> out = new ArrayList<>();
        for (Message m : a.getMChatAdapter().getData()) if (m.getMsgType() != MsgType.READ) out.add(m);
        return out;
    }

    private static String show(Message m) {
        // Only for text rows, as the body is cast to TextMsgBody; the sender id reads right for
        // one's own messages and left for the other's, as the assertions expect.
        return m.getSenderId() + " " + ((TextMsgBody) m.getBody()).getMessage() + " " + m.getSentStatus();
    }

    static List<String> shown(ChatRoomActivity a) {
        List<String> out = new ArrayList<>();
        for (Message m : rows(a)) out.add(show(m));
        return out;
    }

    static void type(ChatRoomActivity a, String text) {
        ((EditText) a.findViewById(R.id.et_content)).setText(text);
        a.findViewById(R.id.btn_send).performClick();
        // Waits for the row with this text, not for its status, so callers check the status
        // themselves.
        TestUtil.waitUntil(() -> rows(a).stream().anyMatch(m -> m.getBody() instanceof TextMsgBody && ((TextMsgBody) m.getBody()).getMessage().equals(text)));
    }

    @Test
    public void aTextAndAnImageReachTheOtherInOrder() throws Exception {
        as(ann);
        ChatRoomActivity annRoom = room(bob, "bob");
        type(annRoom, "hello bob");
        // the gallery: permission granted, the picked image comes back to the room
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        annRoom.findViewById(R.id.rlPhoto).performClick();
        idle();
        Intent pick = shadowOf(annRoom).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("beach", ".png");
        // Only the file's bytes are compared later, so three bytes serve as the picture.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // The result is matched to the picker request through the intent just taken.
        shadowOf(annRoom).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Two rows: the text, then the image, which counts as done once its status is SENT.
        TestUtil.waitUntil(() -> rows(annRoom).size() == 2 && rows(annRoom).get(1).getSentStatus() == MsgSendStatus.SENT);
        assertEquals("right hello bob SENT", show(rows(annRoom).get(0)));
        String image = ((ImageMsgBody) rows(annRoom).get(1).getBody()).getThumbUrl();
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(image).toPath()));

        as(bob);
        ChatRoomActivity bobRoom = room(ann, "ann");
        TestUtil.waitUntil(() -> rows(bobRoom).size() == 2);
        List<Message> seen = rows(bobRoom);
        assertEquals("left hello bob SENT", show(seen.get(0)));
        assertEquals("left", seen.get(1).getSenderId());
        // The receiver gets a file Uri naming the same path the sender's thumbnail points at.
        assertEquals(Uri.fromFile(new File(image)).toString(), ((ImageMsgBody) seen.get(1).getBody()).getThumbUrl());
    }

    @Test
    public void historyPagesBack() {
        as(ann);
        ChatRoomActivity annRoom = room(bob, "bob");
        // Sent through the room's own method, not the input field.
        for (int i = 1; i <= 25; i++) annRoom.sendTextMsg("m" + i, bob, Conversation.ConversationType.PRIVATE, false);
        TestUtil.waitUntil(() -> rows(annRoom).size() == 25);

        as(bob);
        ChatRoomActivity bobRoom = room(ann, "ann");
        // The first page holds the 20 newest: 25 - 20 = 5 are left out, so m6 comes first.
        TestUtil.waitUntil(() -> rows(bobRoom).size() == 20);
        assertEquals("left m6 SENT", shown(bobRoom).get(0));
        // Loads the older page, putting m1 to m5 before the rest.
        bobRoom.onRefresh();
        TestUtil.waitUntil(() -> rows(bobRoom).size() == 25);
        List<String> all = shown(bobRoom);
        for (int i = 1; i <= 25; i++) assertEquals("left m" + i + " SENT", all.get(i - 1));
    }

    @Test
    public void aReplyTellsTheSenderItsMessageWasRead() {
        as(ann);
        ChatRoomActivity annRoom = room(bob, "bob");
        type(annRoom, "are you there?");
        as(bob);
        type(room(ann, "ann"), "yes");
        // Back as the first user, whose earlier room is the one that must show the receipt.
        as(ann);
        TestUtil.waitUntil(() -> rows(annRoom).get(0).getSentStatus() == MsgSendStatus.READED);
        assertEquals("right are you there? READED", show(rows(annRoom).get(0)));
    }

    @Test
    public void aBlockedUserCannotSend() {
        as(bob);
        ActivityController<ChatRoomActivity> bobs = Robolectric.buildActivity(ChatRoomActivity.class,
                new Intent().putExtra("targetId", Integer.parseInt(ann)).putExtra("usersIds", ann).putExtra("isGroupChat", false)).setup();
        // The room is opened without a name extra; the block option is reached through the report
        // popup and confirmed in the dialog, after which the room closes.
        bobs.get().findViewById(R.id.mReportBtn).performClick();
        idle();
        bobs.get().getMReportOrBlockPopupWindow().getContentView().findViewById(R.id.tv_block).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mOkTv).performClick();
        TestUtil.waitUntil(() -> bobs.get().isFinishing());

        as(ann);
        ChatRoomActivity annRoom = room(bob, "bob");
        type(annRoom, "hi again");
        // After the block the message still appears, but its status is FAILED.
        assertEquals("right hi again FAILED", shown(annRoom).get(0));
    }

    @Test
    public void theRoomsReportNamesTheOtherAndAFailedTextTappedAgainGoesOut() {
        as(ann);
        ChatRoomActivity annRoom = room(bob, "bob");
        annRoom.findViewById(R.id.mReportIv).performClick();
        HomeReportReasonActivity report = Robolectric.buildActivity(HomeReportReasonActivity.class, shadowOf(annRoom).getNextStartedActivity()).setup().get();
        ((EditText) report.findViewById(R.id.mReportReasonEtn)).setText("rude");
        TestUtil.tapRight(report, R.id.mBottomActionBar);
        TestUtil.waitUntil(() -> !HomeRoutes.INSTANCE.state().getReports().isEmpty());
        // One report naming both users, the kind user and the typed reason.
        assertEquals(List.of(new HomeRoutes.Report(ann, "user", bob, "rude")), HomeRoutes.INSTANCE.state().getReports());

        // sent while offline, the text fails; tapped again once online, it goes out
        RongIMClient.getInstance().logout();
        // With the chat client logged out the text cannot go, so it shows as the room's only row,
        // FAILED.
        type(annRoom, "still there?");
        assertEquals(List.of("right still there? FAILED"), shown(annRoom));
        as(ann);
        RecyclerView list = annRoom.findViewById(R.id.mChatListRv);
        // The adapter position counts the read notice that rows() drops, so it comes from the full
        // data.
        int at = annRoom.getMChatAdapter().getData().indexOf(rows(annRoom).get(0));
        // The row's view exists only once the list has laid it out.
        TestUtil.waitUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.chat_item_fail).performClick();
        TestUtil.waitUntil(() -> shown(annRoom).equals(List.of("right still there? SENT")));
    }
}
