// Stands in for RongCloud IMLib's io.rong.imlib.RongIMClient: the chat client, connected as one user at a time
// to the in-process stubs.chat.ChatServer. Work is done at the call; callbacks are posted on the main looper.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.TextMessage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import stubs.chat.ChatServer;

public class RongIMClient {
    public enum ErrorCode {
        /**
         * Only three codes here, without the numeric values that RongCloud's ErrorCode also
         * carries.
         */
        NOT_CONNECTED("not connected"), REJECTED_BY_BLACKLIST("rejected by blacklist"), NOT_IN_GROUP("not in group");
        private final String message;

        ErrorCode(String message) { this.message = message; }

        public String getMessage() { return message; }
    }

    public enum ConnectionErrorCode { RC_CONN_TOKEN_INCORRECT }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onSuccess(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onProgress(Message message, int progress);
    }

    public interface ReadReceiptListener {
        void onReadReceiptReceived(Message message);

        void onMessageReceiptRequest(ConversationType type, String targetId, String messageUId);

        void onMessageReceiptResponse(ConversationType type, String targetId, String messageUId, HashMap<String, Long> respondUserIdList);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            /**
             * Three states only; RongCloud also reports connecting, network loss and being kicked
             * offline by another login.
             */
            CONNECTED(0), DISCONNECTED(2), TOKEN_INCORRECT(4);
            private final int value;

            ConnectionStatus(int value) { this.value = value; }

            public int getValue() { return value; }
        }

        void onChanged(ConnectionStatus status);
    }

    private static final RongIMClient instance = new RongIMClient();
    private static volatile String userId;
    private static volatile ConnectionStatusListener statusListener;
    private static volatile ReadReceiptListener receiptListener;

    public static RongIMClient getInstance() { return instance; }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) { statusListener = listener; }

    public static void setReadReceiptListener(ReadReceiptListener listener) {
        receiptListener = listener;
        deliverReceipts();
    }

    /** Each new message to the connected user goes to the listener. */
    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        ChatServer.setReceiver((user, r) -> {
            if (!user.equals(userId)) return;
            Message m = view(r, user);
            // left is always 0 here; in RongCloud it counts the messages still to arrive in the
            // same batch.
            post(() -> listener.onReceived(m, 0));
        });
    }

    private static void status(ConnectionStatusListener.ConnectionStatus s) {
        ConnectionStatusListener l = statusListener;
        if (l != null) post(() -> l.onChanged(s));
    }

    /** Hands the receipts waiting for the connected user to its listener. */
    private static void deliverReceipts() {
        String me = userId;
        ReadReceiptListener l = receiptListener;
        if (me == null || l == null) return;
        for (ChatServer.Msg r : ChatServer.takeReceipts(me)) {
            Message m = view(r, me);
            post(() -> l.onReadReceiptReceived(m));
        }
    }

    /** A token issued by ChatServer connects as its user, replacing the user connected before. */
    public static void connect(String token, ConnectCallback callback) {
        String user = ChatServer.userOf(token);
        if (user == null) {
            status(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        userId = user;
        post(() -> callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS));
        status(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        post(() -> callback.onSuccess(user));
        deliverReceipts();
    }

    public void logout() {
        userId = null;
        status(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /** A stored message as user me sees it. */
    private static Message view(ChatServer.Msg r, String me) {
        boolean mine = r.from.equals(me);
        return new Message(r.group ? ConversationType.GROUP : ConversationType.PRIVATE, r.group || mine ? r.to : r.from,
                (MessageContent) r.content, r.id, r.time, r.from, mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE,
                !mine ? Message.SentStatus.RECEIVED : r.read ? Message.SentStatus.READ : Message.SentStatus.SENT);
    }

    private static Conversation conversation(ChatServer.Msg r, String me) {
        Message m = view(r, me);
        return new Conversation(m, r.group ? ChatServer.groupName(r.to) : m.getTargetId(),
                ChatServer.unread(me, r.group, m.getTargetId()));
    }

    /** Runs work as the connected user now and posts its result, or NOT_CONNECTED. */
    private static <T> void answer(ResultCallback<T> callback, Function<String, T> work) {
        String me = userId;
        T result = me == null ? null : work.apply(me);
        post(() -> {
            if (me == null) callback.onError(ErrorCode.NOT_CONNECTED);
            else callback.onSuccess(result);
        });
    }

    private static void send(Message m, Consumer<Message> attached, Consumer<Message> success, BiConsumer<Message, ErrorCode> error) {
        String me = userId;
        boolean group = m.getConversationType() == ConversationType.GROUP;
        ChatServer.Msg r = me == null ? null : ChatServer.send(me, group, m.getTargetId(), m.getContent());
        // A refused private send is always reported as REJECTED_BY_BLACKLIST and a refused group
        // send as NOT_IN_GROUP, whatever made ChatServer refuse it; RongCloud passes on the
        // server's own error.
        ErrorCode code = me == null ? ErrorCode.NOT_CONNECTED : group ? ErrorCode.NOT_IN_GROUP : ErrorCode.REJECTED_BY_BLACKLIST;
        Message sent = r == null ? m : view(r, me);
        post(() -> {
            attached.accept(m);
            if (r == null) error.accept(m, code);
            else success.accept(sent);
        });
    }

    /**
     * pushContent and pushData are ignored, as no push runs; in RongCloud they set the push
     * notification's text and payload.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        send(message, callback::onAttached, callback::onSuccess, callback::onError);
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        // onProgress and onCanceled are never called, since nothing is uploaded; RongCloud reports
        // the media upload's progress.
        send(message, callback::onAttached, callback::onSuccess, callback::onError);
    }

    /** Sends an ImageMessage or a GIFMessage. */
    public void sendImageMessage(ConversationType type, String targetId, MessageContent content, String pushContent,
                                 String pushData, SendImageMessageCallback callback) {
        // The picture is not uploaded and onProgress is never called, unlike RongCloud, which
        // reports upload progress.
        send(Message.obtain(targetId, type, content), callback::onAttached, callback::onSuccess, callback::onError);
    }

    /** oldestMessageId -1: the newest page; else the count messages older than it; newest first. */
    public void getHistoryMessages(ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        answer(callback, me -> {
            List<Message> out = new ArrayList<>();
            for (ChatServer.Msg r : ChatServer.history(me, type == ConversationType.GROUP, targetId, oldestMessageId, count)) out.add(view(r, me));
            return out;
        });
    }

    /** The count latest conversations of the given types, latest first; those before timeStamp when it is > 0. */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          ConversationType... types) {
        answer(callback, me -> {
            List<Conversation> out = new ArrayList<>();
            for (ChatServer.Msg r : ChatServer.conversations(me)) {
                Conversation c = conversation(r, me);
                if (out.size() < count && Arrays.asList(types).contains(c.getConversationType()) && (timeStamp <= 0 || r.time < timeStamp)) out.add(c);
            }
            return out;
        });
    }

    public void removeConversation(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        answer(callback, me -> ChatServer.remove(me, type == ConversationType.GROUP, targetId));
    }

    public void clearMessagesUnreadStatus(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        answer(callback, me -> ChatServer.clearUnread(me, type == ConversationType.GROUP, targetId));
    }

    /**
     * Conversations of the given types whose target id or title contains keyword, or one of whose text
     * messages does when the text type's object name is among objectNames.
     */
    public void searchConversations(String keyword, ConversationType[] types, String[] objectNames,
                                    ResultCallback<List<SearchConversationResult>> callback) {
        boolean texts = Arrays.asList(objectNames).contains(TextMessage.class.getAnnotation(MessageTag.class).value());
        answer(callback, me -> {
            List<SearchConversationResult> out = new ArrayList<>();
            for (ChatServer.Msg r : ChatServer.conversations(me)) {
                Conversation c = conversation(r, me);
                boolean hit = c.getTargetId().contains(keyword) || c.getConversationTitle().contains(keyword);
                for (ChatServer.Msg h : ChatServer.history(me, r.group, c.getTargetId(), -1, Integer.MAX_VALUE))
                    hit |= texts && h.content instanceof TextMessage && ((TextMessage) h.content).getContent().contains(keyword);
                if (hit && Arrays.asList(types).contains(c.getConversationType())) out.add(new SearchConversationResult(c));
            }
            return out;
        });
    }

    /** Marks the conversation read up to timeStamp; the other side gets the receipt when it is the connected user. */
    public void sendReadReceiptMessage(ConversationType type, String targetId, long timeStamp, IRongCallback.ISendMessageCallback callback) {
        Message m = Message.obtain(targetId, type, null);
        String me = userId;
        if (me != null) ChatServer.readReceipt(me, type == ConversationType.GROUP, targetId, timeStamp);
        post(() -> {
            if (me == null) callback.onError(m, ErrorCode.NOT_CONNECTED);
            else callback.onSuccess(m);
        });
        deliverReceipts();
    }
}
