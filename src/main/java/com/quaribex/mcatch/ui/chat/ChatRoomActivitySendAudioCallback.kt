/*
 * Reports the outcome of sending a local audio message back to the chat activity. Success and
 * error both stamp the send status on the local message and post it to the activity's handler as
 * what 5, after 300, with isResend in the data bundle. Only success also calls
 * initMsgCallbackListener. Attach, progress and cancel events are ignored.
 */
package com.quaribex.mcatch.ui.chat

import android.os.Bundle

import com.quaribex.mcatch.im.bean.Message
import com.quaribex.mcatch.im.bean.MsgSendStatus

import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient

class ChatRoomActivitySendAudioCallback(
    private val localAudioMsg: Message,
    private val activity: ChatRoomActivity,
    private val isResend: Boolean
) : IRongCallback.ISendMediaMessageCallback {
    override fun onAttached(message: io.rong.imlib.model.Message?) {
    }

    override fun onSuccess(message: io.rong.imlib.model.Message?) {
        localAudioMsg.sentStatus = MsgSendStatus.SENT
        // obtainMessage takes the message from the handler's pool and binds it to that handler as
        // its target.
        val handlerMessage = activity.mChatHandler.obtainMessage()
        handlerMessage.what = 5
        handlerMessage.obj = localAudioMsg
        val bundle = Bundle()
        bundle.putBoolean("isResend", isResend)
        handlerMessage.data = bundle
        activity.mChatHandler.sendMessageDelayed(handlerMessage, 300)
        // Runs right after posting, before the delayed handler message is delivered.
        activity.initMsgCallbackListener()
    }

    override fun onProgress(message: io.rong.imlib.model.Message?, progress: Int) {
    }

    override fun onCanceled(message: io.rong.imlib.model.Message?) {
    }

    /**
     * Same handler message as on success, but marked FAILED and without re-registering the
     * listener.
     */
    override fun onError(message: io.rong.imlib.model.Message?, errorCode: RongIMClient.ErrorCode?) {
        localAudioMsg.sentStatus = MsgSendStatus.FAILED
        val handlerMessage = activity.mChatHandler.obtainMessage()
        handlerMessage.what = 5
        handlerMessage.obj = localAudioMsg
        val bundle = Bundle()
        bundle.putBoolean("isResend", isResend)
        handlerMessage.data = bundle
        activity.mChatHandler.sendMessageDelayed(handlerMessage, 300)
    }
}
