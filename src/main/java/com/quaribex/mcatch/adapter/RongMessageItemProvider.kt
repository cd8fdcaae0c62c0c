/*
 * Subclasses RongCloud's text message provider so text bubbles keep the kit's normal binding and
 * read-state display, but with a text color picked by message direction.
 */
package com.quaribex.mcatch.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.TextView
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.TextMessageItemProvider
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

/**
 * 文本消息展示：发送的消息白色文字，接收的消息黑色文字。
 */
@ProviderTag(messageContent = TextMessage::class, showReadState = true)
class RongMessageItemProvider : TextMessageItemProvider() {

    @Suppress("RESOURCE_TYPE_MISMATCH")
    @SuppressLint("WrongConstant", "ResourceType")
    override fun bindView(v: View, position: Int, content: TextMessage, data: UIMessage) {
        // Base binding runs first, so the color set below overrides whatever it applied to the
        // android.R.id.text1 view.
        super.bindView(v, position, content, data)
        val textView = v.findViewById(android.R.id.text1) as TextView
        // Any direction other than SEND goes to the else branch.
        if (data.messageDirection == Message.MessageDirection.SEND) {
            textView.setTextColor(Color.WHITE)
        } else {
            textView.setTextColor(Color.BLACK)
        }
    }

}
