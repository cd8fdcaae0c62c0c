/*
 * Sends the user from the evaluate popup to this app's store listing: it clears the first-room
 * flag, tries the market scheme, then the web store page, and otherwise shows a toast.
 */
package com.quaribex.mcatch.ui.chat

import android.content.Intent
import android.net.Uri

import com.bribenex.base.utils.SPUtil
import com.bribenex.base.utils.ToastUtils

/**
 * action for the evaluate popup window
 */
internal class ChatRoomActivityEvaluateMarketAction(private val activity: ChatRoomActivity) :
    (() -> Unit) {
    override fun invoke() {
        SPUtil.putBoolean("isFirstRoom", false)
        val packageName = "com.catch.fwbhookupapp"
        val uri = Uri.parse(
            "market://details?id=$packageName"
        )
        val intent = Intent("android.intent.action.VIEW", uri)
        // resolveActivity returns null when no installed app handles the intent, so startActivity
        // is only called when something can receive it.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            // Reuses the same VIEW intent with the https address, which a browser can open.
            intent.data = Uri.parse(
                "https://play.google.com/store/apps/details?id=$packageName"
            )
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                ToastUtils.showToast(
                    "You don't have an app market installed, not even a browser!"
                )
            }
        }
    }
}
