/*
 * Fetches the history lists and sends pay and delete requests for a HistoryAdsView, with one
 * method per request and one injected service call each. Every method first calls checkNetWork and
 * returns silently if it fails. Each then binds the stream to the view's lifecycle and moves it
 * from IO to the UI thread with ioToUI. Results go to a matching view callback. Most errors go
 * through netException. Where a loading indicator is shown, it is hidden in both the success and
 * the error callback.
 */
package com.quaribex.mcatch.mvp.presenter.history

import android.annotation.SuppressLint
import com.bribenex.base.data.protocal.BaseNoneResponseResult
import com.bribenex.base.ext.netException
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.data.protocal.bean.LookMeUserCardListBean
import com.quaribex.mcatch.data.protocal.bean.LookMeUserFootBean
import com.quaribex.mcatch.data.protocal.bean.MeLookUserFootBean
import com.quaribex.mcatch.mvp.view.history.HistoryAdsView
import com.quaribex.mcatch.service.impl.HistoryServiceImpl
import com.quaribex.mcatch.service.impl.HomeServiceImpl
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

class HistoryAdsPresenter @Inject constructor() : BasePresenter<HistoryAdsView>() {

    /**
     * The services are field-injected after construction, so any method called before injection
     * throws on these lateinit fields.
     */
    @Inject lateinit var meServiceImpl: MeServiceImpl
    @Inject lateinit var historyServiceImpl : HistoryServiceImpl
    @Inject lateinit var homeServiceImpl: HomeServiceImpl

    /**
     * The returned Disposable is dropped; bindToLifecycle ends the subscription when the view's
     * lifecycle ends.
     */
    @SuppressLint("CheckResult")
    fun getLookMeUserCardList(page: String) {
        // Unlike the other list loaders, this one never shows a loading indicator.
        if (!checkNetWork()) {
            return
        }
        historyServiceImpl.getLookMeUserCardList(page)
            .compose(lifecycleProvider.bindToLifecycle<LookMeUserCardListBean>())
            .ioToUI()
            .subscribe(
                {
                    mView.getLookMeCardList(it)
                },
                {
                    it.netException(mView)
                }
            )
    }

    @SuppressLint("CheckResult")
    fun getMeLookUserCardList(page: String,isShowDialog:Boolean) {
        if (!checkNetWork()) {
            return
        }
        // The same isShowDialog value is captured by both callbacks, so the indicator is hidden
        // only if it was shown here.
        if (isShowDialog){
            mView.showLoading()
        }
        historyServiceImpl.getMeLookUserFootList(page)
            .compose(lifecycleProvider.bindToLifecycle<MeLookUserFootBean>())
            .ioToUI()
            .subscribe(
                {
                    // The view receives the list before the indicator is hidden.
                    mView.getMeLookCardList(it)
                    if (isShowDialog){
                        mView.hideLoading()
                    }
                },
                {
                    it.netException(mView)
                    if (isShowDialog){
                        mView.hideLoading()
                    }
                }
            )
    }

    @SuppressLint("CheckResult")
    fun googlePay(packageName:String,goodId:String,purchaseToken:String,money:String,type:Int,orderNum:String){
        if (!checkNetWork()) {
            return
        }
        // paySuccess fires only after the server accepts the purchase token, not when the store
        // purchase itself completes.
        mView.showLoading()
        meServiceImpl.googlePay(packageName,goodId,purchaseToken,money,type,orderNum)
            .compose(lifecycleProvider.bindToLifecycle<BaseNoneResponseResult>())
            .ioToUI()
            .subscribe(
                {
                    mView.paySuccess()
                    mView.hideLoading()
                },
                {
                    it.netException(mView)
                    mView.hideLoading()
                }
            )
    }

    @SuppressLint("CheckResult")
    fun getLookMeUserList(page: String,isShowDialog:Boolean) {
        if (!checkNetWork()) {
            return
        }
        if (isShowDialog){
            mView.showLoading()
        }
        historyServiceImpl.getLookMeUserFootList(page)
            .compose(lifecycleProvider.bindToLifecycle<LookMeUserFootBean>())
            .ioToUI()
            .subscribe(
                {
                    mView.getLookMeCardUserList(it)
                    if (isShowDialog){
                        mView.hideLoading()
                    }
                },
                {
                    it.netException(mView)
                    if (isShowDialog){
                        mView.hideLoading()
                    }
                }
            )
    }

    /**
     * The position is never sent to the server; it is only handed back to deleteSuccess so the
     * view can update that row.
     */
    @SuppressLint("CheckResult")
    fun deleteAds(id:String, position: Int){
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        meServiceImpl.deleteAds(id)
            .compose(lifecycleProvider.bindToLifecycle<BaseNoneResponseResult>())
            .ioToUI()
            .subscribe(
                {
                    mView.hideLoading()
                    mView.deleteSuccess(position)
                },
                {
                    // On failure only the indicator is hidden; no error reaches the view and
                    // deleteSuccess is not called.
                    mView.hideLoading()
                }
            )
    }

}
