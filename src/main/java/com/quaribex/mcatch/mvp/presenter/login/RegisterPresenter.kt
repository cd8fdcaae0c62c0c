/*
 * Submits a new user's registration through UserServiceImpl and tells RegisterView when it is
 * done. After the network check, loading is shown and the request is bound to the view's
 * lifecycle. Loading is hidden on both outcomes.
 */
package com.quaribex.mcatch.mvp.presenter.login

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.data.protocal.entity.UserRegisterEntity
import com.quaribex.mcatch.mvp.view.login.RegisterView
import com.quaribex.mcatch.service.impl.UserServiceImpl
import javax.inject.Inject

class RegisterPresenter @Inject constructor(): BasePresenter<RegisterView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    @SuppressLint("CheckResult")
    fun register(userRegisterEntity: UserRegisterEntity) {
        if (!checkNetWork()) {
            return
        }

        mView.showLoading()
        userServiceImpl.submitUserRegister(userRegisterEntity).compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe(
            {
                // The response code is not inspected, so any reply that arrives is treated as a
                // completed registration.
                mView.onSuccess()
                mView.hideLoading()
            },
            {
                it.netException(mView)
                mView.hideLoading()
            }
        )
    }
}
