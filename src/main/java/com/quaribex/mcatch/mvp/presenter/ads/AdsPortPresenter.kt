/*
 * Publishes, republishes and restores ads and loads category ads through the ads service for the
 * port ads view. Each call returns early when the network check fails, binds its stream to the
 * lifecycle provider, and routes errors through netException. All calls except the category load
 * show loading first and hide it on either outcome.
 */
package com.quaribex.mcatch.mvp.presenter.ads

import android.annotation.SuppressLint
import com.bribenex.base.ext.netException
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.data.protocal.entity.PublishAdsReqEntity
import com.quaribex.mcatch.mvp.view.ads.PortAdsView
import com.quaribex.mcatch.service.impl.AdsServiceImpl
import javax.inject.Inject

class AdsPortPresenter @Inject constructor():BasePresenter<PortAdsView>(){

    @Inject
    lateinit var adsServiceImpl: AdsServiceImpl

    /**
     * The Disposable from subscribe is discarded, hence the CheckResult suppression; the
     * bindToLifecycle transformer is what ties the request to the lifecycle.
     */
    @SuppressLint("CheckResult")
    fun publishAds(publishAdsReqEntity: PublishAdsReqEntity){
        if (checkNetWork().not()) return
        mView.showLoading()
        adsServiceImpl.publishAds(publishAdsReqEntity)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.onPortAdsSuccess(it)
                mView.hideLoading()
            },{
                it.netException(mView)
                mView.hideLoading()
            })
    }

    @SuppressLint("CheckResult")
    fun againPublishAds(publishAdsReqEntity: PublishAdsReqEntity){
        if (checkNetWork().not()) return
        mView.showLoading()
        adsServiceImpl.againPublishAds(publishAdsReqEntity)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                // Republishing reports through the same onPortAdsSuccess callback as publishAds,
                // so the view cannot tell the two apart from the callback alone.
                mView.onPortAdsSuccess(it)
                mView.hideLoading()
            },{
                it.netException(mView)
                mView.hideLoading()
            })
    }

    @SuppressLint("CheckResult")
    fun getRestartPublishAdsMsg(
        id: String
    ) {
        if (checkNetWork().not()) return
        mView.showLoading()
        adsServiceImpl.getRestartPublishAdsMsg(id).compose(lifecycleProvider.bindToLifecycle())
            .ioToUI().subscribe(
                {
                    mView.getRestoreAdsMsg(it)
                    mView.hideLoading()

                }, {
                    it.netException(mView)
                    mView.hideLoading()

                }

            )
    }
    
    
    @SuppressLint("CheckResult")
    fun getCategoryAds(token:String,page:String){
        if (checkNetWork().not()) return
        // No loading indicator is shown here, so a failure reaches the view only through
        // netException.
        adsServiceImpl.getAdsCategory(token,page)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.onCategoryAds(it)
            },{
                it.netException(mView)
            })
    }

}
