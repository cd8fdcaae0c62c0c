// Stands in for RongCloud IMLib's io.rong.imlib.model.Message: one message of a conversation as one user sees it.
package io.rong.imlib.model;

public class Message {
    public enum MessageDirection { SEND, RECEIVE }

    public enum SentStatus {
        SENDING(10), FAILED(20), SENT(30), RECEIVED(40), READ(50);
        private final int value;

        SentStatus(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    /** Whether the viewer has read what it received. */
    public static class ReceivedStatus {
        private final boolean read;

        /**
         * Here only a read flag is kept; RongCloud's ReceivedStatus is built from an int of flags,
         * also marking listened and downloaded.
         */
        public ReceivedStatus(boolean read) { this.read = read; }

        public boolean isRead() { return read; }
    }

    private final Conversation.ConversationType conversationType;
    private final String targetId, senderUserId;
    private final MessageContent content;
    private final int messageId;
    private final long sentTime;
    private final MessageDirection messageDirection;
    private final SentStatus sentStatus;

    public Message(Conversation.ConversationType conversationType, String targetId, MessageContent content, int messageId,
                   long sentTime, String senderUserId, MessageDirection messageDirection, SentStatus sentStatus) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.content = content;
        this.messageId = messageId;
        this.sentTime = sentTime;
        this.senderUserId = senderUserId;
        this.messageDirection = messageDirection;
        this.sentStatus = sentStatus;
    }

    /** A message to send: it gets its id, time and sender from the service. */
    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        return new Message(type, targetId, content, 0, 0, null, MessageDirection.SEND, SentStatus.SENDING);
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    /** The other user of a private conversation, or the group id. */
    public String getTargetId() { return targetId; }

    public MessageContent getContent() { return content; }

    public int getMessageId() { return messageId; }

    public long getSentTime() { return sentTime; }

    public String getSenderUserId() { return senderUserId; }

    public MessageDirection getMessageDirection() { return messageDirection; }

    public SentStatus getSentStatus() { return sentStatus; }
}
