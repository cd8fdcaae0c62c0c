// Stands in for RongCloud's io.rong.push.pushconfig.PushConfig: push settings (whether FCM is on).
package io.rong.push.pushconfig

class PushConfig private constructor(val fcmEnabled: Boolean) {
    class Builder {
        private var fcm = false

        fun enableFCM(enable: Boolean) = apply { fcm = enable }

        fun build() = PushConfig(fcm)
    }
}
