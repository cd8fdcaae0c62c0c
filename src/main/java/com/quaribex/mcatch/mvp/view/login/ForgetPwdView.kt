/*
 * Single callback signalling that the forgotten-password request succeeded.
 */
package com.quaribex.mcatch.mvp.view.login

import com.bribenex.base.presenter.view.BaseView

interface ForgetPwdView : BaseView {
    fun onSuccess()
}
