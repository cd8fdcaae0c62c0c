/*
 * Chat row content that holds typed text in message.
 */
package com.quaribex.mcatch.im.bean

class TextMsgBody : MsgBody() {
    var message: String = ""
}
