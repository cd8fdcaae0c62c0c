/*
 * Settings callbacks: a share success signal and the loaded NotificationSettingBean. The latter
 * has the same signature as in SettingNotificationView, which this interface does not extend.
 */
package com.quaribex.mcatch.mvp.view.me

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.NotificationSettingBean

interface MySettingView : BaseView{

    fun onShareSuccess()

    fun onSettingNotification(notificationSettingBean: NotificationSettingBean)
}
