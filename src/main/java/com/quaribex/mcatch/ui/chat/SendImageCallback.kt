package com.quaribex.mcatch.ui.chat

import android.os.Bundle
import com.quaribex.mcatch.im.bean.Message
import com.quaribex.mcatch.im.bean.MsgSendStatus
import io.rong.imlib.RongIMClient

/**
 * Callback for ordinary image sends. It records the Rong result on the local Message as SENT or
 * FAILED and schedules handler message 5 on the owning ChatRoomActivity 300 ms later. The message
 * is passed as obj, with isResend carried in a bundle. initMsgCallbackListener runs only on
 * success, and progress and attach events are ignored.
 */
class SendImageCallback(val localImageMsg: Message, val activity: ChatRoomActivity, val isResend: Boolean) : RongIMClient.SendImageMessageCallback() {
    override fun onSuccess(message: io.rong.imlib.model.Message?) {
        localImageMsg.setSentStatus(MsgSendStatus.SENT)
        val handlerMessage = activity.mChatHandler.obtainMessage()
        handlerMessage.what = 5
        handlerMessage.obj = localImageMsg
        val bundle = Bundle()
        bundle.putBoolean("isResend", isResend)
        handlerMessage.data = bundle
        // The what code, payload and delay match the GIF and location callbacks, so all three
        // update the chat through the same handler branch.
        activity.mChatHandler.sendMessageDelayed(handlerMessage, 300)
        activity.initMsgCallbackListener()
    }

    override fun onProgress(message: io.rong.imlib.model.Message?, progress: Int) {
    }

    override fun onError(message: io.rong.imlib.model.Message?, errorCode: RongIMClient.ErrorCode?) {
        // On error only the status differs; no listener re-initialisation happens here.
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
