/*
 * Drives login and the email-existence check for LoginView, each guarded by checkNetWork and bound
 * to the lifecycle before ioToUI. submitLogin reads the response codes itself and maps every
 * failure to an onError code and message. checkEmailIsExist sends the caller's email, password and
 * fb_userid unchanged to the view once the service call succeeds.
 */
package com.quaribex.mcatch.mvp.presenter.login

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.bribenex.base.rx.BaseException
import com.quaribex.mcatch.data.protocal.entity.UserLoginEntity
import com.quaribex.mcatch.mvp.view.login.LoginView
import com.quaribex.mcatch.service.impl.UserServiceImpl
import javax.inject.Inject

class LoginPresenter @Inject constructor() : BasePresenter<LoginView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    @SuppressLint("CheckResult")
    fun submitLogin(userLoginEntity: UserLoginEntity) {
        if (!checkNetWork()) return
        getMView().showLoading()
        userServiceImpl.submitUserLogin(userLoginEntity)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                getMView().hideLoading()
                // A response counts as a login only when code is 0 and data.code is null or
                // anything but 1. For example, code 0 with data.code 1 calls onError(0, msg,
                // false), and code 5 calls onError(5, msg).
                if (it.code == 0) {
                    if (it.data.code == null || it.data.code != 1){
                        getMView().onLoginSuccess(it.data)
                    }else{
                        getMView().onError(it.code,it.msg?:"",false)
                    }
                } else {
                    getMView().onError(it.code,it.msg?:"")
                }
            }, {
                // BaseException supplies its own msgCode and errorMsg, while any other throwable
                // is reported as code 0 with its message or an empty string.
                if (it is BaseException) {
                    getMView().onError(it.msgCode, it.errorMsg)
                }else{
                    getMView().onError(0, it.message?:"")
                }
                getMView().hideLoading()
            })
    }


    @SuppressLint("CheckResult")
    fun checkEmailIsExist(email: String , password: String , fb_userid:String?) {
        if (!checkNetWork()) return
        getMView().showLoading()
        userServiceImpl.checkEmailIsExist(email, fb_userid)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                getMView().hideLoading()
                getMView().onCheckEmailSuccess(email, password, fb_userid)
            }, {
                netException(it, getMView())
                getMView().hideLoading()
            })
    }
}
