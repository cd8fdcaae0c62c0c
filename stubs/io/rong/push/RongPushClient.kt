// Stands in for RongCloud's io.rong.push.RongPushClient: keeps the push settings (no push service runs here).
package io.rong.push

import io.rong.push.pushconfig.PushConfig

object RongPushClient {
    var config: PushConfig? = null
        private set

    @JvmStatic
    fun setPushConfig(pushConfig: PushConfig) {
        config = pushConfig
    }
}
