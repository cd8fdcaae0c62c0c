/*
 * Re-arms the evaluate prompt by setting the first-room flag back to true and resetting the
 * activity's countdown to 20000 with its started flag cleared.
 */
package com.quaribex.mcatch.ui.chat

import com.bribenex.base.utils.SPUtil

/**
 * action for the evaluate popup window
 */
internal class ChatRoomActivityEvaluateResetAction(private val activity: ChatRoomActivity) :
    (() -> Unit) {
    override fun invoke() {
        SPUtil.putBoolean("isFirstRoom", true)
        //倒计时
        activity.isStartCountDown = false
        activity.countDownTime = 20000
    }
}
