/*
 * Opens the Twitter tweet composer prefilled with a link, reached through a lazily created shared
 * instance; it holds no state, so no setup call is needed.
 */
package com.quaribex.mcatch.listener

import android.app.Activity
import com.twitter.sdk.android.tweetcomposer.TweetComposer
import java.net.MalformedURLException
import java.net.URL

class TwitterShareManager {
    fun shareTwitter(url: String,activity: Activity) {
        try {
            TweetComposer.Builder(activity)
                    .url(URL(url))
                    .show()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance by lazy { TwitterShareManager()}

        fun getInstance() = instance
    }
}
