package com.quaribex.mcatch.im.bean

/** A video; extra is the path of its thumbnail. */
class VideoMsgBody : MsgBody() {
    /**
     * An empty string, not null, until a thumbnail path is set.
     */
    var extra: String = ""
}
