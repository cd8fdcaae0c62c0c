/*
 * Photo verification outcome callbacks; the failure callback carries a non-null error message.
 */
package com.quaribex.mcatch.mvp.view.me

import com.bribenex.base.presenter.view.BaseView

interface PhotoVerificationView : BaseView {
    fun verificationSuccess()

    fun verificationFailed(errorMsg: String)
}
