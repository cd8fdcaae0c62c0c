/*
 * Sends profile-update and login requests through UserServiceImpl and reports each reply to
 * ProfileView. Every call first checks the network. It then binds the request to the view's
 * lifecycle with bindToLifecycle, so the subscription ends with that lifecycle, and hides the
 * loading indicator in both the success and error callbacks.
 */
package com.quaribex.mcatch.mvp.presenter.login

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.data.protocal.entity.UserLoginEntity
import com.quaribex.mcatch.data.protocal.entity.UserRegisterEntity
import com.quaribex.mcatch.mvp.view.login.ProfileView
import com.quaribex.mcatch.service.impl.UserServiceImpl
import javax.inject.Inject

class ProfilePresenter @Inject constructor(): BasePresenter<ProfileView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    @SuppressLint("CheckResult")
    fun updateUserProfile(userRegisterEntity: UserRegisterEntity) {
        // When checkNetWork reports no network, the method returns before showing loading, so no
        // request is made.
        if (!checkNetWork()) {
            return
        }

        mView.showLoading()
        userServiceImpl.submitUserRegister(userRegisterEntity).compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe(
            {
                // Code 0 counts as success and passes data on. For any other code, one known
                // server message is swapped for friendlier wording and a null message becomes an
                // empty string.
                if (it.code == 0) {
                    mView.onSuccess(it.data)
                } else {
                    val msg = if (it.msg == "User name already exists.") "Sorry. This username is already taken, please choose another name. Thank you." else (it.msg ?: "")
                    mView.onError(it.code, msg)
                }

                mView.hideLoading()
            },
            {
                it.netException(mView)
                mView.hideLoading()
            }
        )
    }

    @SuppressLint("CheckResult")
    fun submitLogin(userLoginEntity: UserLoginEntity) {
        if (!checkNetWork()) {
            return
        }

        userServiceImpl.submitUserLogin(userLoginEntity).compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe(
            {
                // Here failure is read from data.code rather than the outer code: a value of 1
                // sends the outer code and message to onError, and any other value passes data to
                // onSuccess.
                if (it.data.code == 1) {
                    mView.onError(it.code, it.msg ?: "")
                } else {
                    mView.onSuccess(it.data)
                }
                mView.hideLoading()
            },
            {
                it.netException(mView)
                mView.hideLoading()
            }
        )
    }
}
