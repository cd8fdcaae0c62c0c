/*
 * Requests the default avatar images after the network check and hands them to AvatarView. No
 * loading indicator is used, and the view gets no callback when offline or on failure.
 */
package com.quaribex.mcatch.mvp.presenter.login

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.login.AvatarView
import com.quaribex.mcatch.service.impl.UserServiceImpl
import javax.inject.Inject

class AvatarPresenter @Inject constructor() : BasePresenter<AvatarView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    @SuppressLint("CheckResult")
    fun getDefaultAvatarImg() {
        if (!checkNetWork()) return
        userServiceImpl.getUserDefaultAvatarImg()
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                // toMutableList gives the view a new mutable list instead of the service's result.
                getMView().onSuccess(it.toMutableList())
            },{
                // errors are ignored here
            })
    }
}
