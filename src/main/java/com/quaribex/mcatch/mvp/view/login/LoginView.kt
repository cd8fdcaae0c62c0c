/*
 * Login callbacks: one receives the full UserLoginResp, the other the checked username and
 * password.
 */
package com.quaribex.mcatch.mvp.view.login

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.UserLoginResp

interface LoginView : BaseView {

    fun onLoginSuccess(loginResp: UserLoginResp)

    /**
     * fb_userid defaults to null, so callers may leave it out.
     */
    fun onCheckEmailSuccess(username: String, password: String ,fb_userid:String?=null)
}
