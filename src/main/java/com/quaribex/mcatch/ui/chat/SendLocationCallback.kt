/*
 * Send callback for location messages that implements Rong's ISendMessageCallback, which has no
 * progress event. It marks the local Message SENT or FAILED, then posts handler message 5 to the
 * chat activity 300 ms later. The message goes in obj and isResend goes in a bundle. A successful
 * send also calls initMsgCallbackListener.
 */
package com.quaribex.mcatch.ui.chat

import android.os.Bundle
import com.quaribex.mcatch.im.bean.Message
import com.quaribex.mcatch.im.bean.MsgSendStatus
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient

class SendLocationCallback(val localLocationMsg: Message, val activity: ChatRoomActivity, val isResend: Boolean) : IRongCallback.ISendMessageCallback {
    override fun onSuccess(message: io.rong.imlib.model.Message?) {
        localLocationMsg.setSentStatus(MsgSendStatus.SENT)
        val handlerMessage = activity.mChatHandler.obtainMessage()
        handlerMessage.what = 5
        handlerMessage.obj = localLocationMsg
        val bundle = Bundle()
        bundle.putBoolean("isResend", isResend)
        handlerMessage.data = bundle
        // Same delayed hand-off as the image callbacks, so location updates reach the chat through
        // one shared handler path.
        activity.mChatHandler.sendMessageDelayed(handlerMessage, 300)
        activity.initMsgCallbackListener()
    }

    override fun onError(message: io.rong.imlib.model.Message?, errorCode: RongIMClient.ErrorCode?) {
        // The failure path mirrors success apart from the FAILED status and the missing
        // initMsgCallbackListener call.
        localLocationMsg.setSentStatus(MsgSendStatus.FAILED)
        val handlerMessage = activity.mChatHandler.obtainMessage()
        handlerMessage.what = 5
        handlerMessage.obj = localLocationMsg
        val bundle = Bundle()
        bundle.putBoolean("isResend", isResend)
        handlerMessage.data = bundle
        activity.mChatHandler.sendMessageDelayed(handlerMessage, 300)
    }

    override fun onAttached(message: io.rong.imlib.model.Message?) {
    }
}
