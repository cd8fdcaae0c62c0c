/*
 * Forwards RongIM read-receipt events to EventBus as sticky EventConfig(14) events, so a
 * subscriber registering later still gets the latest one. A received receipt and a receipt request
 * post the same event.
 */
package com.quaribex.mcatch.ui.chat

import com.bribenex.base.common.EventConfig
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

class ChatReadReceiptListener : RongIMClient.ReadReceiptListener {
    override fun onReadReceiptReceived(message: Message) {
        EventBus.getDefault()
            .postSticky(EventConfig(14))
    }

    override fun onMessageReceiptRequest(
        conversationType: Conversation.ConversationType?,
        targetID: String?,
        messageUID: String?
    ) {
        EventBus.getDefault()
            .postSticky(EventConfig(14))
    }

    /**
     * Receipt responses are ignored and post no event.
     */
    override fun onMessageReceiptResponse(
        conversationType: Conversation.ConversationType?,
        targetID: String?,
        messageUID: String?,
        respondUserIdList: HashMap<String, Long>?
    ) {
    }
}
