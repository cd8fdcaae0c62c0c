// Stands in for RongCloud IMKit's io.rong.imkit.model.UIMessage: a message as a conversation screen row.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UIMessage {
    private final Message message;

    public UIMessage(Message message) { this.message = message; }

    public Message.MessageDirection getMessageDirection() { return message.getMessageDirection(); }
}
