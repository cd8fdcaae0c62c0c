// Stands in for RongCloud IMLib's io.rong.imlib.model.Conversation: a row of the conversation list.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        /**
         * Unlike RongCloud, this stub lacks CHATROOM, SYSTEM and other types, so setValue gives
         * PRIVATE for their codes.
         */
        PRIVATE(1), GROUP(3);
        private final int value;

        ConversationType(int value) { this.value = value; }

        public int getValue() { return value; }

        public static ConversationType setValue(int value) {
            for (ConversationType t : values()) if (t.value == value) return t;
            return PRIVATE;
        }
    }

    private final Message latest;
    private final String title;
    private final int unread;

    public Conversation(Message latest, String title, int unread) {
        this.latest = latest;
        this.title = title;
        this.unread = unread;
    }

    public ConversationType getConversationType() { return latest.getConversationType(); }

    public String getTargetId() { return latest.getTargetId(); }

    public MessageContent getLatestMessage() { return latest.getContent(); }

    public int getLatestMessageId() { return latest.getMessageId(); }

    public long getSentTime() { return latest.getSentTime(); }

    public int getUnreadMessageCount() { return unread; }

    public Message.SentStatus getSentStatus() { return latest.getSentStatus(); }

    public Message.ReceivedStatus getReceivedStatus() { return new Message.ReceivedStatus(unread == 0); }

    /** The group's name, or the other user's id. */
    public String getConversationTitle() { return title; }

    /** No portraits are kept by the service: the app falls back to its default avatars. */
    public String getPortraitUrl() { return ""; }

    /** The type of the latest message's body, e.g. "TextMessage". */
    public String getObjectName() { return latest.getContent().getClass().getSimpleName(); }
}
