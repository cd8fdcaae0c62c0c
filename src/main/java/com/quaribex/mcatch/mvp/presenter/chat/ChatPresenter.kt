/*
 * Presenter for a chat screen that sends four requests through injected services and reports each
 * result to a ChatView. Every method returns early when checkNetWork() fails. Otherwise it
 * composes the service stream with the lifecycle binding and ioToUI, then sends the success value
 * or the error to the view. The injected service fields must be set before any method is called.
 */
package com.quaribex.mcatch.mvp.presenter.chat

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.chat.ChatView
import com.quaribex.mcatch.service.impl.ChatServiceImpl
import com.quaribex.mcatch.service.impl.MeServiceImpl
import io.rong.imlib.model.Conversation
import javax.inject.Inject

class ChatPresenter @Inject constructor() : BasePresenter<ChatView>() {

    /**
     * Serves the profile, notification and payment requests; as a lateinit field, reading it
     * before injection throws.
     */
    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    @Inject
    lateinit var chatServiceImpl: ChatServiceImpl

    @SuppressLint("CheckResult")
    fun getMatchUserListData(page: String) {
        // Without a network the method returns silently, so the view gets no callback at all.
        if (!checkNetWork()) return

        chatServiceImpl.getMatchUserListData(page)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.onMatchUserListData(it)
            }, {
                it.netException(mView)
            })
    }

    @SuppressLint("CheckResult")
    fun getUserInfoData(cuid: Int, groupId: Int, conversation: Conversation, isRefresh: Boolean) {
        if (!checkNetWork()) return

        meServiceImpl.getUserSimpleProfileData(cuid, groupId)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                // The conversation and isRefresh arguments pass through unchanged, so the view can
                // tie the profile to the request it made.
                mView.onUserInfo(it, conversation, isRefresh)
            }, {
                it.netException(mView)
            })
    }

    @SuppressLint("CheckResult")
    fun settingNotification(type: Int, status: Int) {
        if (!checkNetWork()) return

        // Loading is shown only after the network check passes, so each showLoading is paired with
        // a hideLoading in one of the two callbacks.
        mView.showLoading()
        meServiceImpl.settingNotification(type, status)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.onSettingNotificationSuccess()
                mView.hideLoading()
            }, {
                // A failure here skips netException and goes to a dedicated view callback.
                mView.onSettingNotificationFailed()
                mView.hideLoading()
            })
    }

    @SuppressLint("CheckResult")
    fun googlePay(packageName: String, goodId: String, purchaseToken: String, money: String, type: Int, orderNum: String) {
        if (!checkNetWork()) return

        mView.showLoading()
        meServiceImpl.googlePay(packageName, goodId, purchaseToken, money, type, orderNum)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.paySuccess()
                mView.hideLoading()
            }, {
                it.netException(mView)
                mView.hideLoading()
            })
    }
}
