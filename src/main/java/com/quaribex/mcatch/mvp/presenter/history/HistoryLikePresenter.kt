/*
 * Presenter that fetches two browse-history user lists, sends purchase details to the server, and
 * deletes a record, each through an injected service. Every method returns early when checkNetWork
 * fails, otherwise it shows loading, runs the request with the lifecycle binding and ioToUI, and
 * passes the result to mView. Loading is hidden on both success and error.
 */
package com.quaribex.mcatch.mvp.presenter.history

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.history.HistoryLikeView
import com.quaribex.mcatch.service.impl.AdsServiceImpl
import com.quaribex.mcatch.service.impl.HistoryServiceImpl
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

class HistoryLikePresenter @Inject constructor(): BasePresenter<HistoryLikeView>() {

    @Inject
    lateinit var historyServiceImpl: HistoryServiceImpl

    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    @Inject
    lateinit var adsServiceImpl: AdsServiceImpl

    @SuppressLint("CheckResult")
    fun getMyBrowseUserRecodeList(page: String, type: String, isShowDialog: Boolean){
        // Returning before showLoading means there is no indicator left to hide when the network
        // check fails.
        if (!checkNetWork()) return

        // The same flag gates the show and both hides, so each show is paired with a hide.
        if(isShowDialog)mView.showLoading()

        historyServiceImpl.getMyBrowseUserRecodeList(page,type)
                .compose(lifecycleProvider.bindToLifecycle())
                .ioToUI()
                .subscribe({
                    // The page and type passed in are not returned with the result, so the view
                    // has to track which page this list belongs to.
                    mView.getMyLikeUserList(it)

                    if(isShowDialog) mView.hideLoading()
                }, {
                    // Errors go to netException along with the view; hideLoading is still called
                    // afterwards.
                    it.netException(mView)

                    if(isShowDialog) mView.hideLoading()
                })
    }

    @SuppressLint("CheckResult")
    fun getBrowseMeUserRecodeList(page: String, type: String,isShowDialog: Boolean){
        if (!checkNetWork()) return

        if(isShowDialog)mView.showLoading()

        historyServiceImpl.getBrowseMeUserRecodeList(page,type)
                .compose(lifecycleProvider.bindToLifecycle())
                .ioToUI()
                .subscribe({
                    mView.getLikeMeUserList(it)

                    if(isShowDialog) mView.hideLoading()
                }, {
                    it.netException(mView)

                    if(isShowDialog) mView.hideLoading()
                })
    }

    @SuppressLint("CheckResult")
    fun googlePay(packageName: String, goodId: String, purchaseToken: String, money: String, type: Int, orderNum: String){
        if (!checkNetWork()) return
        // Unlike the list loaders, loading is always shown here.
        mView.showLoading()
        meServiceImpl.googlePay(packageName,goodId,purchaseToken,money,type,orderNum)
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
    fun deleteRecode(id : Int, type : Int){
        if (!checkNetWork()) return
        mView.showLoading()
        adsServiceImpl.deleteRecode(id,type)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                // The same id is passed back so the view knows which record was deleted.
                mView.hideLoading()
                mView.deleteRecodeSuccess(id)
            }, {
                // On error, this only hides loading and does not call netException.
                mView.hideLoading()
            })
    }

}
