/*
 * Rong image-send callback for GIF messages that mirrors the SDK outcome onto the app's local
 * Message. Success or failure sets the matching MsgSendStatus, then posts handler message 5 to the
 * chat activity's mChatHandler after 300 ms. That message carries the local message as obj and the
 * isResend flag in its bundle. Only success also calls initMsgCallbackListener, and progress and
 * attach events are ignored.
 */
package com.quaribex.mcatch.ui.chat

import android.os.Bundle
import com.quaribex.mcatch.im.bean.Message
import com.quaribex.mcatch.im.bean.MsgSendStatus
import io.rong.imlib.RongIMClient

class SendGifImageCallback(val localImageMsg: Message, val activity: ChatRoomActivity, val isResend: Boolean) : RongIMClient.SendImageMessageCallback() {
    override fun onSuccess(message: io.rong.imlib.model.Message?) {
        localImageMsg.setSentStatus(MsgSendStatus.SENT)
        val handlerMessage = activity.mChatHandler.obtainMessage()
        handlerMessage.what = 5
        handlerMessage.obj = localImageMsg
        val bundle = Bundle()
        bundle.putBoolean("isResend", isResend)
        handlerMessage.data = bundle
        // The status is set before posting, so the handler sees the final state when the delayed
        // message runs.
        activity.mChatHandler.sendMessageDelayed(handlerMessage, 300)
        activity.initMsgCallbackListener()
    }

    override fun onProgress(message: io.rong.imlib.model.Message?, progress: Int) {
    }

    override fun onError(message: io.rong.imlib.model.Message?, errorCode: RongIMClient.ErrorCode?) {
        // The failure path posts the same handler message, so the UI can only tell success from
        // failure through the status on the message.
        localImageMsg.setSentStatus(MsgSendStatus.FAILED)
        val handlerMessage = activity.mChatHandler.obtainMessage()
        handlerMessage.what = 5
        handlerMessage.obj = localImageMsg
        val bundle = Bundle()
        bundle.putBoolean("isResend", isResend)
        handlerMessage.data = bundle
        activity.mChatHandler.sendMessageDelayed(handlerMessage, 300)
    }

    override fun onAttached(message: io.rong.imlib.model.Message?) {
    }

}
