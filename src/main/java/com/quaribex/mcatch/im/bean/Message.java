package com.quaribex.mcatch.im.bean;

/**
 * One row of the chat list. senderId is "right" on the user's own rows and "left" on the others';
 * sentTime is the time divider shown above the row, empty for none.
 */
public class Message {
    private String uuid;
    private String senderId;
    private String targetId;
    private String sentTime;
    private MsgSendStatus sentStatus;
    /**
     * Picks the row's kind. The body's subclass should match it, e.g. TextMsgBody for TEXT.
     */
    private MsgType msgType;
    /**
     * Null until set, and so are sentStatus and msgType. Readers have to allow for that.
     */
    private MsgBody body;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getSenderId() { return senderId; }
    public void setSenderId(String senderId) { this.senderId = senderId; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public String getSentTime() { return sentTime; }
    public void setSentTime(String sentTime) { this.sentTime = sentTime; }
    public MsgSendStatus getSentStatus() { return sentStatus; }
    public void setSentStatus(MsgSendStatus sentStatus) { this.sentStatus = sentStatus; }
    public MsgType getMsgType() { return msgType; }
    public void setMsgType(MsgType msgType) { this.msgType = msgType; }
    public MsgBody getBody() { return body; }
    public void setBody(MsgBody body) { this.body = body; }
}
