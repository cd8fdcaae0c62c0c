/*
 * Deletes the account, sends a Google Play purchase to the server, and reads and changes per-type
 * notification settings, all through MeServiceImpl. Each method returns early when checkNetWork()
 * is false; otherwise it shows loading, binds the request to the lifecycle and hides loading on
 * both the success and the error path. The view type is PrivacySettingView, so the notification
 * methods cast mView to SettingNotificationView, and the attached view must implement both
 * interfaces or those casts throw ClassCastException.
 */
package com.quaribex.mcatch.mvp.presenter.me

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.me.PrivacySettingView
import com.quaribex.mcatch.mvp.view.me.SettingNotificationView
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

/**
 *desc: 通知
 */
class SettingNotificationPresenter @Inject constructor() : BasePresenter<PrivacySettingView>() {

    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    /**
     * 删除账号
     */
    @SuppressLint("CheckResult")
    fun deleteAccount(delReason: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        meServiceImpl.deleteAccount(delReason)
                .compose(this.lifecycleProvider.bindToLifecycle())
                .ioToUI()
                .subscribe({
                    mView.delAccountSuccess()
                    mView.hideLoading()
                }, {
                    // A failed deletion only hides loading; the view receives no failure callback.
                    mView.hideLoading()
                })
    }


    /**
     * google pay
     */
    @SuppressLint("CheckResult")
    fun googlePay(packageName: String, goodId: String, purchaseToken: String
                  , money: String, type: Int, orderNum: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // All six purchase values are passed unchanged to the service; no local check is made on
        // the token or the amount.
        meServiceImpl.googlePay(packageName, goodId, purchaseToken, money, type, orderNum)
                .compose(this.lifecycleProvider.bindToLifecycle())
                .ioToUI()
                .subscribe({
                    mView.paySuccess()
                    mView.hideLoading()
                }, {
                    // Errors go to netException together with the view, since there is no
                    // pay-failure callback.
                    netException(it, mView)
                    mView.hideLoading()
                })
    }


    /**
     * 获取用户接受条目
     */
    @SuppressLint("CheckResult")
    fun getSettingNotification() {
        if (!checkNetWork()) return

        mView.showLoading()
        meServiceImpl.getNotificationSetting()
                .compose(this.lifecycleProvider.bindToLifecycle())
                .ioToUI()
                .subscribe({
                    // Loading is hidden before the settings are handed to the view.
                    mView.hideLoading()
                    (mView as SettingNotificationView).onSettingNotification(it)
                }, {
                    mView.hideLoading()
                })
    }



    /**
     * 接受或不接受通知
     * @param type 通知类型
     * @param status 状态
     */
    @SuppressLint("CheckResult")
    fun settingNotification(type: Int, status: Int) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // type and status are echoed back in both callbacks so the view knows which setting the
        // result belongs to.
        meServiceImpl.settingNotification(type, status)
                .compose(this.lifecycleProvider.bindToLifecycle())
                .ioToUI()
                .subscribe({
                    (mView as SettingNotificationView).onSettingNotificationSuccess(type, status)
                    mView.hideLoading()
                }, {
                    (mView as SettingNotificationView).onSettingNotificationFailed(type, status)
                    mView.hideLoading()
                })
    }




}
