/*
 * Dagger component giving ResetPasswordActivity, from the login package, me module bindings plus
 * those ActivityComponent exposes.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.ui.login.ResetPasswordActivity

import dagger.Component

@PerActivityScope
@Component(dependencies = [ActivityComponent::class], modules = [MeModel::class])
interface ResetPasswordActivityComponent {
    /**
     * Scoped bindings are reused only within the component instance that performs this call.
     */
    fun inject(resetPasswordActivity: ResetPasswordActivity)
}
