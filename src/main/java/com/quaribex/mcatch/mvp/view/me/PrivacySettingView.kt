/*
 * Extends SettingNotificationView, so implementers must also handle all notification callbacks,
 * plus payment and account deletion success.
 */
package com.quaribex.mcatch.mvp.view.me

interface PrivacySettingView : SettingNotificationView {

    fun paySuccess()

    fun delAccountSuccess()

}
