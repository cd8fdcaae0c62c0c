/*
 * Password reset outcome callbacks; the failure message is optional and defaults to null.
 */
package com.quaribex.mcatch.mvp.view.me

import com.bribenex.base.presenter.view.BaseView

interface ResetPasswordView : BaseView {

    fun onResetPasswordSuccess()

    fun onResetPasswordFailed(message: String? = null)
}
