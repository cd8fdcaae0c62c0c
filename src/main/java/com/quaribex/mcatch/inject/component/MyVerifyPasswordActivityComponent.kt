/*
 * Dagger component injecting MyVerifyPasswordActivity from the me module over the bindings
 * ActivityComponent exposes.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.ui.me.MyVerifyPasswordActivity

import dagger.Component

@PerActivityScope
@Component(dependencies = [ActivityComponent::class], modules = [MeModel::class])
interface MyVerifyPasswordActivityComponent {
    /**
     * Anything the activity requests that no module or parent provides fails compilation.
     */
    fun inject(myVerifyPasswordActivity: MyVerifyPasswordActivity)
}
