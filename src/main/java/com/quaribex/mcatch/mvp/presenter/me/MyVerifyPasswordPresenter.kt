/*
 * Presenter that checks a password through MeServiceImpl.checkPsd and reports success to
 * MyVerifyPasswordView, with a loading indicator around the request.
 */
package com.quaribex.mcatch.mvp.presenter.me

import android.annotation.SuppressLint
import com.bribenex.base.ext.netException
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.me.MyVerifyPasswordView
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

class MyVerifyPasswordPresenter @Inject constructor() : BasePresenter<MyVerifyPasswordView>() {
    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    @SuppressLint("CheckResult")
    fun verifyPassword(psd: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        // onVerifySuccess fires only on a successful emission; every error goes to netException,
        // so the view has no separate failure callback.
        meServiceImpl.checkPsd(psd).compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe({
            mView.onVerifySuccess()
            mView.hideLoading()
        }, {
            it.netException(mView)
            mView.hideLoading()
        })
    }
}
