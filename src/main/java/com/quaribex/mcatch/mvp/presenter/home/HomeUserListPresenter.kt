/*
 * Fetches the home user list and submits Google Play purchase details through injected services,
 * reporting results to the bound HomeListView. Each request must first pass checkNetWork, and its
 * stream is bound to the lifecycle provider before ioToUI is applied. Loading is shown and hidden
 * in matching pairs on both the success and the error paths.
 */
package com.quaribex.mcatch.mvp.presenter.home

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.data.protocal.entity.UseListReqEntity
import com.quaribex.mcatch.mvp.view.home.HomeListView
import com.quaribex.mcatch.service.impl.HomeServiceImpl
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

class HomeUserListPresenter @Inject constructor() : BasePresenter<HomeListView>() {

    @Inject
    lateinit var homeServiceImpl: HomeServiceImpl
    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    @SuppressLint("CheckResult")
    fun getHomeUserList(userReqEntity: UseListReqEntity , isShowDialog:Boolean) {
        if (!checkNetWork()) return
        // The same isShowDialog flag gates showLoading and each hideLoading, so a silent refresh
        // never hides a dialog it did not open.
        if (isShowDialog){
            getMView().showLoading()
        }
        homeServiceImpl.getHomeUserList(userReqEntity)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                getMView().respUserList(it)
                if (isShowDialog){
                    getMView().hideLoading()
                }
            }, {
                netException(it, getMView())
                if (isShowDialog){
                    getMView().hideLoading()
                }
            })
    }

    @SuppressLint("CheckResult")
    fun googlePay(packageName: String, goodId: String, purchaseToken: String, money: String, type: Int , orderNum: String){
        if (!checkNetWork()) return
        // Loading is shown here on every call, and both outcomes hide it after paySuccess or
        // netException has run.
        getMView().showLoading()
        meServiceImpl.googlePay(packageName, goodId, purchaseToken, money, type, orderNum)
                .compose(lifecycleProvider.bindToLifecycle())
                .ioToUI()
                .subscribe({
                    getMView().paySuccess()
                    getMView().hideLoading()
                }, {
                    netException(it, getMView())
                    getMView().hideLoading()
                })

    }
}
