/*
 * Presenter for the paw screen: each public method checks the network, calls MeServiceImpl or
 * AdsServiceImpl, and passes the result to the attached MyPawView. Every request is composed with
 * bindToLifecycle from lifecycleProvider and then ioToUI before subscribing. Price-list, share and
 * payment requests show a loading indicator and hide it on both success and error. Free-paw and
 * paw-count fetches show no indicator. All errors go to netException with the view.
 */
package com.quaribex.mcatch.mvp.presenter.me

import android.annotation.SuppressLint
import com.bribenex.base.ext.netException
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.me.MyPawView
import com.quaribex.mcatch.service.impl.AdsServiceImpl
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

class MyPawPresenter @Inject constructor() : BasePresenter<MyPawView>() {

    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    @Inject
    lateinit var adsServiceImpl: AdsServiceImpl

    /**
     * 爪子价格列表
     */
    @SuppressLint("CheckResult")
    fun getPawLists() {
        // Returns silently when checkNetWork is false, so no indicator is shown and the view gets
        // no callback.
        if (!checkNetWork()) return
        mView.showLoading()
        // The emitted list is copied into a new mutable list before it reaches the view.
        meServiceImpl.getPawPriceList().compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe({
            mView.getPawList(it.toMutableList())
            mView.hideLoading()
        }, {
            // hideLoading follows netException so the indicator is cleared on failure as well as
            // on success.
            it.netException(mView)
            mView.hideLoading()
        })
    }

    /**
     * 获取免费爪子数据
     */
    @SuppressLint("CheckResult")
    fun getFreePawData() {
        if (!checkNetWork()) return
        meServiceImpl.getFreePaw().compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe({
            mView.getFreePawData(it)
        }, {
            it.netException(mView)
        })
    }

    /**
     * 分享应用 回调
     */
    @SuppressLint("CheckResult")
    fun shareAppCallback() {
        if (!checkNetWork()) return
        mView.showLoading()
        meServiceImpl.shareAppCallback().compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe({
            mView.shareSuccess()
            mView.hideLoading()
        }, {
            it.netException(mView)
            mView.hideLoading()
        })
    }

    /**
     * 获取我的爪子数量
     */
    @SuppressLint("CheckResult")
    fun getMyPawCount(token: String) {
        if (!checkNetWork()) return
        // Paw count comes from AdsServiceImpl rather than MeServiceImpl, using the token the
        // caller supplies.
        adsServiceImpl.getMyPawCount(token).compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe({
            mView.getMyPawCount(it)
        }, {
            it.netException(mView)
        })
    }

    /**
     * googlePay 支付
     */
    @SuppressLint("CheckResult")
    fun googlePay(packageName: String, goodId: String, purchaseToken: String, money: String, type: Int, orderNum: String, paw: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        // All seven purchase arguments are forwarded unchanged to the service.
        meServiceImpl.googlePay(packageName, goodId, purchaseToken, money, type, orderNum, paw)
                .compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe({
                    // Here the indicator is hidden before onPayPawSuccess, the reverse of the
                    // other success handlers.
                    mView.hideLoading()
                    mView.onPayPawSuccess()
                }, {
                    it.netException(mView)
                    mView.hideLoading()
                })
    }
}
