/*
 * Passes an email to userServiceImpl.checkEmailForget and tells ForgetPwdView the outcome. A
 * loading indicator is opened before the request and closed on success and on error.
 */
package com.quaribex.mcatch.mvp.presenter.login

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.login.ForgetPwdView
import com.quaribex.mcatch.service.impl.UserServiceImpl
import javax.inject.Inject

class ForgetPwdPresenter @Inject constructor() : BasePresenter<ForgetPwdView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    @SuppressLint("CheckResult")
    fun checkEmailForget(email:String) {
        if (!checkNetWork()) return
        getMView().showLoading()
        userServiceImpl.checkEmailForget(email)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                getMView().onSuccess()
                getMView().hideLoading()
            },{
                // On error the loading is hidden before netException receives the failure, which
                // is the reverse of the success branch's order.
                getMView().hideLoading()
                netException(it,getMView())
            })
    }
}
