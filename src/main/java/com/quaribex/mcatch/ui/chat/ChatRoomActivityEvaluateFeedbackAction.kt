/*
 * Opens the feedback screen from the evaluate popup and clears the stored first-room flag, the
 * same flag the market and reset actions write.
 */
package com.quaribex.mcatch.ui.chat

import android.content.Intent

import com.bribenex.base.utils.SPUtil
import com.quaribex.mcatch.ui.me.FeedbackActivity

/**
 * action for the evaluate popup window
 */
internal class ChatRoomActivityEvaluateFeedbackAction(private val activity: ChatRoomActivity) :
    (() -> Unit) {
    override fun invoke() {
        activity.startActivity(Intent(activity, FeedbackActivity::class.java))
        SPUtil.putBoolean("isFirstRoom", false)
    }
}
