/*
 * Email-check callbacks: success hands back the username and password, and the other callback
 * passes on a policy URL.
 */
package com.quaribex.mcatch.mvp.view.login

import com.bribenex.base.presenter.view.BaseView

interface CheckEmailView : BaseView {

    fun onCheckEmailSuccess(username: String, password: String)

    fun nextToPolicy(url: String)
}
