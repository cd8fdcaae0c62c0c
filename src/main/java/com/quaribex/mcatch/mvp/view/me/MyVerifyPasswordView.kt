/*
 * Single callback confirming that password verification succeeded.
 */
package com.quaribex.mcatch.mvp.view.me

import com.bribenex.base.presenter.view.BaseView

interface MyVerifyPasswordView : BaseView {

    fun onVerifySuccess()
}
