/*
 * Sends the user's email and feedback text to the server and reports the outcome to FeedbackView.
 */
package com.quaribex.mcatch.mvp.presenter.me

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.me.FeedbackView
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

class FeedbackPresenter @Inject constructor() : BasePresenter<FeedbackView>() {
    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    @SuppressLint("CheckResult")
    fun feedback(email: String, content: String) {
        if (!checkNetWork()) return
        // The spinner appears only after the network check passes, and both outcomes hide it
        // before the success or the error is reported.
        mView.showLoading()
        meServiceImpl.feedback(email, content).compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe({
            mView.hideLoading()
            mView.onFeedbackSuccess()
        }, {
            mView.hideLoading()
            netException(it, mView)
        })
    }
}
