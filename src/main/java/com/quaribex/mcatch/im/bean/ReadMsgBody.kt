package com.quaribex.mcatch.im.bean

/** The read-permission prompt shown to non-VIP users; sendTime is when it was added. */
class ReadMsgBody : MsgBody() {
    /**
     * A String, not a numeric timestamp. It is null until set.
     */
    var sendTime: String? = null
}
