/*
 * Reports either a user or an ad entry through the injected home service and passes the outcome to
 * the view. Both methods follow the same order: check the network, show loading, run the
 * lifecycle-bound request, then hide loading before reporting success or error.
 */
package com.quaribex.mcatch.mvp.presenter.home

import android.annotation.SuppressLint
import com.bribenex.base.ext.netException
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.presenter.BasePresenter
import com.bribenex.base.rx.BaseException
import com.quaribex.mcatch.mvp.view.home.HomeReportReasonView
import com.quaribex.mcatch.service.impl.HomeServiceImpl
import javax.inject.Inject

class HomeReportReasonPresenter @Inject constructor() : BasePresenter<HomeReportReasonView>() {
    @Inject
    lateinit var homeServiceImpl: HomeServiceImpl

    @SuppressLint("CheckResult")
    fun userReport(userId: Int, reason: String) {
        // If checkNetWork fails, the method returns before loading is shown, so the view gets no
        // callback.
        if (!checkNetWork()) return
        mView.showLoading()
        homeServiceImpl
            .userReport(userId, reason)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.hideLoading()
                mView.reportSuccess(userId)
            }, {
                mView.hideLoading()
                // A BaseException supplies its errorMsg. Any other error uses message, which
                // becomes the text "null" when the message is absent.
                if (it is BaseException) {
                    mView.reportError(it.errorMsg)
                } else {
                    mView.reportError(it.message.toString())
                }
            })
    }

    @SuppressLint("CheckResult")
    fun reportAds(cid: Int, reason: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        homeServiceImpl
            .reportAds(cid, reason)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.hideLoading()
                // Ad reports reuse reportSuccess, passing cid where user reports pass userId.
                mView.reportSuccess(cid)
            }, {
                mView.hideLoading()
                // Unlike userReport, errors here go to netException instead of reportError.
                netException(it, mView)
            })
    }
}
