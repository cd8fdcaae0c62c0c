/*
 * Changes or resets a password through one of two services, chosen by whether an email is given,
 * and reports success or the error message to ResetPasswordView. Loading is shown before the
 * request and hidden after either outcome.
 */
package com.quaribex.mcatch.mvp.presenter.me

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.me.ResetPasswordView
import com.quaribex.mcatch.service.impl.MeServiceImpl
import com.quaribex.mcatch.service.impl.UserServiceImpl
import javax.inject.Inject

/**
 * desc : 重置密码
 */
class ResetPasswordPresenter @Inject constructor() : BasePresenter<ResetPasswordView>() {

    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * 重置密码
     */
    @SuppressLint("CheckResult")
    fun resetPassword(oldPsd: String, newPsd: String, email: String? = null) {
        if (!checkNetWork()) {
            return
        }
        // Without an email, oldPsd and newPsd go to meServiceImpl.changePsd. With an email, as in
        // resetPassword("a", "b", e), only e and "b" go to submitNewPsw, so oldPsd is not used.
        mView.showLoading()
        (if (email == null) meServiceImpl.changePsd(oldPsd, newPsd) else userServiceImpl.submitNewPsw(email, newPsd))
                .compose(this.lifecycleProvider.bindToLifecycle())
                .ioToUI()
                .subscribe({
                    mView.onResetPasswordSuccess()
                    mView.hideLoading()
                }, {
                    // The throwable's message may be null, and it is passed on as it is.
                    mView.onResetPasswordFailed(it.message)
                    mView.hideLoading()
                })
    }
}
