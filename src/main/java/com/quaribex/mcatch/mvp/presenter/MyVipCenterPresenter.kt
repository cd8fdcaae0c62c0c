/*
 * Sends a completed Google Play purchase to the me service and reports the result to the VIP
 * center view. A loading indicator is shown only once the network check passes, and both outcomes
 * hide it: success after paySuccess, failure after netException has handed the error to the view.
 */
package com.quaribex.mcatch.mvp.presenter

import android.annotation.SuppressLint
import com.bribenex.base.ext.netException
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.MyVipCenterView
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

class MyVipCenterPresenter @Inject constructor(): BasePresenter<MyVipCenterView>(){

    @Inject
    lateinit var meServiceImpl: MeServiceImpl
    
    @SuppressLint("CheckResult")
    fun googlePay(packageName: String,goodId: String,purchaseToken: String,money: String,type: Int, orderNum:String){
        if (checkNetWork().not()) return
        mView.showLoading()
        meServiceImpl.googlePay(packageName, goodId, purchaseToken, money,type, orderNum)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.paySuccess()
                mView.hideLoading()
            },{
                it.netException(mView)
                mView.hideLoading()
            })
    }

}
