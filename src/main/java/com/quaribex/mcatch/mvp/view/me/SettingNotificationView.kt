/*
 * Notification setting callbacks: one delivers the loaded NotificationSettingBean, and the other
 * two report the result of a single setting change.
 */
package com.quaribex.mcatch.mvp.view.me

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.NotificationSettingBean

interface SettingNotificationView : BaseView {

    fun onSettingNotification(notificationSettingBean: NotificationSettingBean)

    /**
     * Success and failure both carry a type and a status Int, the same pair of values that
     * MeService.settingNotification takes.
     */
    fun onSettingNotificationSuccess(type: Int, status: Int)

    fun onSettingNotificationFailed(type: Int, status: Int)
}
