/*
 * Runs the network actions of an ad-detail screen and reports each result back through mView. Each
 * public method checks the connection and calls one injected service, and most of them show a
 * loading indicator while they wait. Every request is bound to lifecycleProvider before ioToUI is
 * applied, then subscribed with a success handler and an error handler. Errors always go to
 * netException together with the view. The presenter keeps no state between calls, so its methods
 * can be called in any order.
 */
package com.quaribex.mcatch.mvp.presenter.ads

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.ads.AdsDetailView
import com.quaribex.mcatch.service.impl.AdsServiceImpl
import com.quaribex.mcatch.service.impl.ChatServiceImpl
import com.quaribex.mcatch.service.impl.HomeServiceImpl
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

/**
 * Field injection fills the four services after construction, so no method may run before the
 * injector has set them, or the lateinit access throws.
 */
class AdsDetailPresenter @Inject constructor() : BasePresenter<AdsDetailView>() {

    @Inject
    lateinit var adsServiceImpl: AdsServiceImpl

    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    @Inject
    lateinit var homeServiceImpl: HomeServiceImpl

    @Inject
    lateinit var chatServiceImpl: ChatServiceImpl

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is discarded; the
     * bindToLifecycle transformer is what ends the stream when the view's lifecycle ends.
     */
    @SuppressLint("CheckResult")
    fun getAdsDetail(id: String) {
        // With no connection the method returns before showLoading, so no indicator is left
        // showing and the view gets no callback at all.
        if (!checkNetWork()) return
        mView.showLoading()
        adsServiceImpl.getAdsDetail(id)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                // Here the indicator is hidden before the result is delivered, so the view's
                // handler runs with loading already off.
                mView.hideLoading()
                mView.onAdsDetailResult(it)
            }, {
                it.netException(mView)
                mView.hideLoading()
            })
    }

    @SuppressLint("CheckResult")
    fun checkShareCardState(id: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        adsServiceImpl.checkShareAdsState(id)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                // In this handler and most of the others, the view callback runs first and
                // hideLoading follows.
                mView.onShareCardSuccess()
                mView.hideLoading()
            }, {
                it.netException(mView)
                mView.hideLoading()
            })
    }

    /**
     * Runs silently: no loading indicator is shown, and on error only netException is called.
     */
    @SuppressLint("CheckResult")
    fun getChatPawCount() {
        if (!checkNetWork()) return
        chatServiceImpl.getChatPawCount()
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.onChatPawCount(it)
            }, {
                it.netException(mView)
            })
    }

    @SuppressLint("CheckResult")
    fun openChat(cuid: Int, cid: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        chatServiceImpl.openChat(cuid, cid)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.onOpenChat()
                mView.hideLoading()
            }, {
                it.netException(mView)
                mView.hideLoading()
            })
    }

    @SuppressLint("CheckResult")
    fun cancelAdsTop(id: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        adsServiceImpl.cancelAdsTop(id)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                // The message passed to the view is a fixed string in this presenter, not text
                // taken from the response.
                mView.cancelAdsTopSuccess("Abolish success")
                mView.hideLoading()
            }, {
                it.netException(mView)
                mView.hideLoading()
            })
    }

    @SuppressLint("CheckResult")
    fun restoreAdsTop(id: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        adsServiceImpl.restoreAdsTop(id)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.hideLoading()
                mView.restoreAdsTopSuccess("recovery was successful")
            }, {
                it.netException(mView)
                mView.hideLoading()
            })
    }

    /**
     * All six purchase values are passed unchanged to meServiceImpl.googlePay; the success payload
     * is ignored and only paySuccess is signalled.
     */
    @SuppressLint("CheckResult")
    fun googlePay(packageName: String, goodId: String, purchaseToken: String, money: String,
                  type: Int, orderNum: String) {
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

    @SuppressLint("CheckResult")
    fun canUserMessage(cuid: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        chatServiceImpl.canMessage(cuid)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                // The requested cuid is passed back with the result, pairing the answer with the
                // user it concerns.
                mView.canMessageStatusSuccess(cuid, it)
                mView.hideLoading()
            }, {
                it.netException(mView)
                mView.hideLoading()
            })
    }

    @SuppressLint("CheckResult")
    fun blockUser(userId: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        // Shares homeServiceImpl.userBlock with blockAd; the two calls differ only in the second
        // argument ("2" here, "1" there) and in which view callback fires.
        homeServiceImpl.userBlock(userId, "2")
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.hideLoading()
                mView.onBlockedUser()
            }, {
                // In both block handlers hideLoading runs before netException, the reverse of the
                // order used in the other error handlers.
                mView.hideLoading()
                it.netException(mView)
            })
    }

    @SuppressLint("CheckResult")
    fun blockAd(cid: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        homeServiceImpl.userBlock(cid, "1")
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.hideLoading()
                mView.onBlockedAd()
            }, {
                mView.hideLoading()
                it.netException(mView)
            })
    }

}
