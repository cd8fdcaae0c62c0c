/*
 * Dagger component injecting MyPawActivity from the me module and ActivityComponent's exposed
 * bindings.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerFragmentScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.ui.me.MyPawActivity

import dagger.Component

@PerFragmentScope
@Component(dependencies = [ActivityComponent::class], modules = [MeModel::class])
interface MyPawActivityComponent {
    /**
     * Call before the activity reads any injected field.
     */
    fun inject(myPawActivity: MyPawActivity)
}
