package com.quaribex.mcatch.im.bean

/** A voice clip; duration in seconds. */
class AudioMsgBody : MsgBody() {
    var localPath: String = ""
    /**
     * Kept as a Long. RecordButton reports whole seconds as an Int, which widens without loss.
     */
    var duration: Long = 0
}
