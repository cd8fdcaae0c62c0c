/*
 * Dagger component for MeFragment, drawing on the ads and me modules over ActivityComponent's
 * exposed bindings.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerFragmentScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.AdsModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.ui.me.MeFragment

import dagger.Component

@PerFragmentScope
@Component(dependencies = [ActivityComponent::class], modules = [AdsModel::class, MeModel::class])
interface MyFragmentComponent {
    fun inject(meFragment: MeFragment)
}
