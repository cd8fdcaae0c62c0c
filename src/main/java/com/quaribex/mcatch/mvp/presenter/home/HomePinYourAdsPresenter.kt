/*
 * Presenter for the pin-your-ads home screen that starts ad-category, paw-count, ad-top, paw-price
 * and payment requests through the injected ad and "me" services and passes each result or error
 * to the attached view. Every method first calls checkNetWork and returns early when it is false.
 * Each request is bound to lifecycleProvider before it is subscribed. Some methods show and hide
 * loading themselves, while others rely on getPinYoursAdsData to show it before getCategoryList
 * hides it.
 */
package com.quaribex.mcatch.mvp.presenter.home

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.bribenex.base.utils.SPUtil
import com.quaribex.mcatch.mvp.view.home.HomePinYourAdsView
import com.quaribex.mcatch.service.impl.AdsServiceImpl
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomePinYourAdsPresenter @Inject constructor() : BasePresenter<HomePinYourAdsView>() {

    /**
     * Field-injected, so it must be set before any request method runs, or lateinit access throws.
     */
    @Inject
    lateinit var adsServiceImpl: AdsServiceImpl

    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    @SuppressLint("CheckResult")
    fun getCategoryList(
        token: String,
        page: String
    ) {
        // With no network the method returns at once, so the view gets neither a result callback
        // nor hideLoading.
        if (!checkNetWork()) {
            return
        }
        adsServiceImpl.getAdsCategory(token, page).compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.onCategoryListResult(it)
                // hideLoading runs without a matching showLoading here; it ends the loading shown
                // by getPinYoursAdsData.
                mView.hideLoading()
            }, {
                mView.netException(it)
                mView.hideLoading()
            })
    }


    @SuppressLint("CheckResult")
    fun getMyPawCount(
        token: String
    ) {
        if (!checkNetWork()) {
            return
        }
        // Loading is neither shown nor hidden for this request.
        adsServiceImpl.getMyPawCount(token).compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.onMyPawCount(it)
            }, {
                mView.netException(it)
            })
    }




    @SuppressLint("CheckResult")
    fun setAdsTop(
        token: String,
        id: String,
        cid: String,
        price: String,
        top_time: String,
        total_price: String
    ) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        adsServiceImpl.setAdsTop(token,id,cid,price, top_time, total_price).compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                // A null msg reaches the view as an empty string.
                mView.onTopSuccess(it.msg?:"")
                mView.hideLoading()
            }, {
                mView.netException(it)
                mView.hideLoading()
            })
    }



    /**
     * 充值爪币列表数据
     */
    @SuppressLint("CheckResult")
    fun getBuyPawListData() {
        if (!checkNetWork()) {
            return
        }
        // No loading toggle here, so it does not clear the indicator when called from
        // getPinYoursAdsData.
        meServiceImpl.getPawPriceList().compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.onBuyPawList(it)
            }, {
                mView.netException(it)
            })
    }


    /**
     * google支付上传订单
     */
    @SuppressLint("CheckResult")
    fun googlePay(
        packageName: String,
        goodId: String,
        purchaseToken: String,
        money: String,
        type: Int,
        orderNum: String,
        paw: Int
    ) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        meServiceImpl.googlePay(
            packageName,
            goodId,
            purchaseToken,
            money,
            type,
            orderNum,
            paw
        ).compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                // Success carries no response data to the view.
                mView.onPayPawSuccess()
                mView.hideLoading()
            }, {
                mView.netException(it)
                mView.hideLoading()
            })
    }

    fun getPinYoursAdsData() {
        if (!checkNetWork()) {
            return
        }
        // Only getCategoryList's callbacks clear this indicator.
        mView.showLoading()
        GlobalScope.launch(Dispatchers.Main) {
            // The token is read from SPUtil under "token", defaulting to "", and the page is
            // passed as an empty string.
            withContext(Dispatchers.IO) { getCategoryList(SPUtil.getString("token", "")!!, "") }
            // Called only after the block on the previous line has returned.
            withContext(Dispatchers.IO) { getBuyPawListData() }
        }
    }
}
