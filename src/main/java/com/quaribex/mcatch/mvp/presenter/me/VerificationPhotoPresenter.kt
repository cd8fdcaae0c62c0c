/*
 * Submits a verification photo value to MeServiceImpl and reports success or an error text to
 * PhotoVerificationView, hiding loading on both paths.
 */
package com.quaribex.mcatch.mvp.presenter.me

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.presenter.BasePresenter
import com.bribenex.base.rx.BaseException
import com.quaribex.mcatch.mvp.view.me.PhotoVerificationView
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

/**
 * desc : 照片认证
 */
class VerificationPhotoPresenter @Inject constructor() : BasePresenter<PhotoVerificationView>() {

    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    /**
     *提交认证照片
     */
    @SuppressLint("CheckResult")
    fun verificationPhoto(photo: String) {
        // A failed network check returns before any request or view call.
        if (!checkNetWork()) {
            return
        }

        meServiceImpl.verifyPhoto(photo)
                .compose(this.lifecycleProvider.bindToLifecycle())
                .ioToUI()
                .subscribe({
                    mView.verificationSuccess()
                    mView.hideLoading()
                }, {
                    mView.hideLoading()
                    // A BaseException supplies its own errorMsg. Any other throwable falls back to
                    // its message, or to an empty string when that is null, so verificationFailed
                    // always receives a non-null String.
                    when (it) {
                        is BaseException -> {
                            mView.verificationFailed(it.errorMsg)
                        }

                        else -> {
                            mView.verificationFailed(it.message ?: "")
                        }
                    }
                })
    }


}
