/*
 * Once a message is sent, sends a read receipt for that message's conversation type, target and
 * sent time through the RongIMClient singleton. The inner callback only logs failures.
 */
package com.quaribex.mcatch.ui.chat

import com.bribenex.base.widgets.LogUtils
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class ReadReceiptSendCallback : IRongCallback.ISendMessageCallback {
    override fun onSuccess(message: Message?) {
        RongIMClient.getInstance()
            .sendReadReceiptMessage(
                message?.conversationType,
                message?.targetId,
                message?.sentTime ?: 0L,
                object : IRongCallback.ISendMessageCallback {
                    override fun onSuccess(p0: Message) {
                    }

                    override fun onAttached(p0: Message) {
                    }

                    override fun onError(p0: Message, p1: RongIMClient.ErrorCode) {
                        LogUtils.e("errorCode=${p1.message}")
                    }
                })
    }

    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
        // Logs a fixed text; the error code is not included.
        LogUtils.e("message")
    }

    override fun onAttached(message: Message?) {
    }
}
