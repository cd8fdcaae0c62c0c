/*
 * Dagger component wiring HomeFilterTagsActivity to home and user module bindings plus those
 * ActivityComponent exposes.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.inject.module.UserModel
import com.quaribex.mcatch.ui.home.HomeFilterTagsActivity

import dagger.Component

@PerActivityScope
@Component(dependencies = [ActivityComponent::class], modules = [HomeModel::class, UserModel::class])
interface HomeFilterTagsComponent {
    fun inject(homeFilterTagsActivity: HomeFilterTagsActivity)
}
