/*
 * Dagger component injecting HomeFragment from the home and me modules over ActivityComponent's
 * exposed bindings.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerFragmentScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.ui.home.HomeFragment

import dagger.Component

@PerFragmentScope
@Component(dependencies = [ActivityComponent::class], modules = [HomeModel::class, MeModel::class])
interface HomeFragmentComponent {
    fun inject(homeFragment: HomeFragment)
}
