/*
 * Dagger component wiring MyProfileActivity to me module bindings on top of those exposed by
 * ActivityComponent.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.ui.me.MyProfileActivity

import dagger.Component

@PerActivityScope
@Component(dependencies = [ActivityComponent::class], modules = [MeModel::class])
interface MyProfileActivityComponent {
    fun inject(myProfileActivity: MyProfileActivity)
}
