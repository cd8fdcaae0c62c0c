package com.quaribex.mcatch.im.bean

/** A file; size in bytes. */
class FileMsgBody : MsgBody() {
    var localPath: String = ""
    var displayName: String = ""
    /**
     * Bytes. FileUtils.getFileLength gives 0 for a missing file, so 0 can also mean the file is
     * absent.
     */
    var size: Long = 0
}
