// Stands in for RongCloud's io.rong.push.RongPushClient: takes the push settings (no push service runs here).
package io.rong.push

import io.rong.push.pushconfig.PushConfig

object RongPushClient {
    @JvmStatic
    fun setPushConfig(pushConfig: PushConfig) {
    }
}
