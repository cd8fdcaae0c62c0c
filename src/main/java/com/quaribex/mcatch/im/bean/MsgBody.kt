package com.quaribex.mcatch.im.bean

/** Content of a chat row, with its sender's user id (cuid), group and avatar. */
open class MsgBody {
    /**
     * All three are nullable. The content fields in the subclasses default to empty strings
     * instead.
     */
    var cuid: String? = null
    var groupId: String? = null
    var portraitUri: String? = null
}
