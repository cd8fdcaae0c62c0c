/*
 * Profile callbacks; the two onSuccess overloads differ only in whether a UserLoginResp is
 * delivered.
 */
package com.quaribex.mcatch.mvp.view.login

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.UserLoginResp

interface ProfileView : BaseView {

    fun onSuccess(loginResp: UserLoginResp)

    fun onSuccess()
}
