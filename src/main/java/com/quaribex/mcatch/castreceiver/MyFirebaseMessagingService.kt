/*
 * Receives Firebase Cloud Messaging messages and only logs them. It logs the sender, then the data
 * payload if it has entries, then the notification body if a notification part is present.
 */
package com.quaribex.mcatch.castreceiver

import android.util.Log
import com.bribenex.base.widgets.LogUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quaribex.mcatch.widget.login.camera.SquareCameraPreview

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        LogUtils.d("From: ${remoteMessage.from}")

        // Notification-only messages carry an empty data map, so this step is skipped for them.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(SquareCameraPreview.TAG, "Message data payload: ${remoteMessage.data}")
        }

        remoteMessage.notification?.let {
            Log.d(SquareCameraPreview.TAG, "Message Notification Body: ${it.body}")
        }
    }
}
