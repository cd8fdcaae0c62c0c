/*
 * Single no-argument success callback for the registration flow.
 */
package com.quaribex.mcatch.mvp.view.login

import com.bribenex.base.presenter.view.BaseView

interface RegisterView : BaseView {

    fun onSuccess()
}
