/*
 * Presenter for the settings screen that triggers the share callback and fetches the notification
 * setting through MeServiceImpl, each bound to the lifecycle and wrapped in a loading indicator.
 */
package com.quaribex.mcatch.mvp.presenter.me

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.me.MySettingView
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

class MySettingPresenter @Inject constructor() : BasePresenter<MySettingView>() {

    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    /**
     * 分享应用 回调
     */
    @SuppressLint("CheckResult")
    fun shareApp() {
        if (!checkNetWork()) return
        mView.showLoading()
        meServiceImpl.shareAppCallback().compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe({
            mView.hideLoading()
            mView.onShareSuccess()
        }, {
            // Errors only hide the indicator; nothing is passed to netException, so the view gets
            // no error callback.
            mView.hideLoading()
        })
    }

    /**
     * 获取通知开关此参数
     */
    @SuppressLint("CheckResult")
    fun getSettingNotification() {
        if (!checkNetWork()) return
        mView.showLoading()
        meServiceImpl.getNotificationSetting().compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe({
            mView.hideLoading()
            mView.onSettingNotification(it)
        }, {
            mView.hideLoading()
        })
    }
}
