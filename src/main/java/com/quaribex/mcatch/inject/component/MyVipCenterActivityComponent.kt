/*
 * Dagger component wiring MyVipCenterActivity to me module bindings and the parent
 * ActivityComponent.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.ui.me.MyVipCenterActivity

import dagger.Component

@PerActivityScope
@Component(dependencies = [ActivityComponent::class], modules = [MeModel::class])
interface MyVipCenterActivityComponent {
    /**
     * Injected fields stay unset until this call runs.
     */
    fun inject(myVipCenterActivity: MyVipCenterActivity)
}
