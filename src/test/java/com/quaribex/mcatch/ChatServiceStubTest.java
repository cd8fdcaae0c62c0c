package com.quaribex.mcatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.chat.ChatServer;

/** The chat service stand-in: tokens, and a text going from one user to another. */
@RunWith(RobolectricTestRunner.class)
public class ChatServiceStubTest {
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        ChatServer.reset();
        RongIM.getInstance().logout();
    }

    private void connect(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override public void onSuccess(String userId) { events.add("connected " + userId); }

            @Override public void onError(RongIMClient.ConnectionErrorCode code) { events.add(code.name()); }

            @Override public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {}
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T> RongIMClient.ResultCallback<T> into(List<T> out) {
        return new RongIMClient.ResultCallback<T>() {
            @Override public void onSuccess(T t) { out.add(t); }

            @Override public void onError(RongIMClient.ErrorCode errorCode) { events.add(errorCode.name()); }
        };
    }

    @Test
    public void wrongTokenIsRefused() {
        ChatServer.issueToken("1");
        connect("not-a-token");
        assertEquals(List.of("RC_CONN_TOKEN_INCORRECT"), events);
    }

    @Test
    public void textFromAReachesBsConversationListAndHistory() {
        String a = ChatServer.issueToken("1"), b = ChatServer.issueToken("2");
        connect(a);
        RongIMClient.getInstance().sendMessage(Message.obtain("2", ConversationType.PRIVATE, TextMessage.obtain("hi")), null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override public void onAttached(Message m) { events.add("attached"); }

                    @Override public void onSuccess(Message m) { events.add("sent " + m.getMessageId()); }

                    @Override public void onError(Message m, RongIMClient.ErrorCode code) { events.add(code.name()); }
                });
        connect(b);
        List<List<Conversation>> lists = new ArrayList<>();
        List<List<Message>> pages = new ArrayList<>();
        RongIMClient.getInstance().getConversationListByPage(into(lists), 0, 10, ConversationType.PRIVATE, ConversationType.GROUP);
        RongIMClient.getInstance().getHistoryMessages(ConversationType.PRIVATE, "1", -1, 20, into(pages));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("connected 1", "attached", "sent 1", "connected 2"), events);
        Conversation c = lists.get(0).get(0);
        assertEquals("1", c.getTargetId());
        assertEquals(1, c.getUnreadMessageCount());
        assertEquals("hi", ((TextMessage) c.getLatestMessage()).getContent());
        Message m = pages.get(0).get(0);
        assertEquals("1", m.getSenderUserId());
        assertEquals(Message.MessageDirection.RECEIVE, m.getMessageDirection());
        assertEquals("hi", ((TextMessage) m.getContent()).getContent());
    }
}
