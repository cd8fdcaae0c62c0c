/*
 * Listens for the tweet composer's upload-success broadcast and forwards the tweet id to EventBus
 * as a sticky event, so subscribers that register later still receive it. For any other action it
 * only reads the retry intent from the extras.
 */
package com.quaribex.mcatch.castreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bribenex.base.common.EventConfig
import org.greenrobot.eventbus.EventBus

class TwitterShareReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS" == intent.action) {
            val extras = intent.extras
            // With no extras this is null and 0 is posted instead; getLong also returns 0 when the
            // key is absent.
            val tweetId: Long? = extras?.getLong("EXTRA_TWEET_ID")
            //TODO 处理发保推通知成功，传递数据
            EventBus.getDefault().postSticky(EventConfig(10, tweetId ?: 0L))
        } else {
            val extras = intent.extras
            extras?.getParcelable<Intent>("EXTRA_RETRY_INTENT")
        }
    }
}
