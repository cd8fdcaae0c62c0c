/*
 * Per-activity Dagger component that joins ActivityComponent's exported bindings with UserModel's
 * UserService binding to fill the injected members of ForgetPasswordActivity.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.UserModel
import com.quaribex.mcatch.ui.login.ForgetPasswordActivity
import dagger.Component

@PerActivityScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(UserModel::class))
interface UserForgetPwdComponent {

    fun inject(forgetPasswordActivity: ForgetPasswordActivity)
}
