/*
 * Wraps the Facebook share dialog behind a lazily created shared instance. initFacebookShare must
 * run first with the hosting activity, creating the CallbackManager and ShareDialog and
 * registering the caller's result callback; shareBook then shows a link share, and the activity
 * must pass its onActivityResult here so that callback fires.
 */
package com.quaribex.mcatch.listener

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

class FacebookShareManager {
    var callbackManager: CallbackManager? = null
    var shareDialog: ShareDialog ? = null
    /**
     * Calling it again replaces both objects, so the shared instance keeps only the latest
     * activity's dialog and callback.
     */
    fun initFacebookShare(activity: Activity, callback: FacebookCallback<Sharer.Result>) {
        callbackManager = CallbackManager.Factory.create()
        shareDialog = ShareDialog(activity)
        shareDialog!!.registerCallback(callbackManager, callback)
    }

    fun shareBook(url: String) {
        // If link content cannot be shown or init was skipped, the call silently does nothing.
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            val content = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url))
                    .build()
            if (shareDialog != null) {
                shareDialog!!.show(content)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (callbackManager != null) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * The JvmName keeps this getter from clashing with getInstance below on the JVM.
         */
        @get:JvmName("instanceValue")
        val instance by lazy { FacebookShareManager()}

        fun getInstance() = instance
    }

}
