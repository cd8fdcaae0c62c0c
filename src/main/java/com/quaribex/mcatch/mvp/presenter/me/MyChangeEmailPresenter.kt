/*
 * Submits a new email address through the injected service and tells the view on success. The call
 * is guarded by the network check and shows a loading indicator while the request is pending.
 */
package com.quaribex.mcatch.mvp.presenter.me

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.me.MyChangeEmailView
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

/**
 * 修改邮箱业务逻辑处理
 */
class MyChangeEmailPresenter @Inject constructor(
) : BasePresenter<MyChangeEmailView>() {

    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    /**
     * 更改邮箱
     * @param email 新邮箱
     */
    @SuppressLint("CheckResult")
    fun changeEmail(email: String) {
        // Without network the method returns before showing loading, so the view gets no callback
        // at all.
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        meServiceImpl.changeEmail(email)
                .compose(lifecycleProvider.bindToLifecycle())
                .ioToUI()
                .subscribe({
                    // Success is reported before hiding loading, the reverse of the order in
                    // deleteAds.
                    mView.changeEmailSuccess()
                    mView.hideLoading()
                }, {
                    it.netException(mView)
                    mView.hideLoading()
                })
    }
}
