/*
 * Dagger component injecting the ads fragment from the same four modules as the ads detail
 * component; Dagger ignores the order in which modules are listed.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerFragmentScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.AdsModel
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.ui.ads.AdsFragment

import dagger.Component

/**
 * Scoped bindings are cached per component instance, so building one per fragment keeps them with
 * that fragment.
 */
@PerFragmentScope
@Component(dependencies = [ActivityComponent::class],
        modules = [AdsModel::class, HomeModel::class, MeModel::class, ChatModel::class])
interface AdsFragmentComponent {
    fun inject(adsFragment: AdsFragment)
}
