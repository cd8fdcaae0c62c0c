/*
 * Single callback confirming that an email change succeeded.
 */
package com.quaribex.mcatch.mvp.view.me

import com.bribenex.base.presenter.view.BaseView

interface MyChangeEmailView : BaseView {

    fun changeEmailSuccess()
}
