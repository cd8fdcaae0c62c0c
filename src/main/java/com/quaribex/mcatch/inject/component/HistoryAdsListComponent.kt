/*
 * Dagger component for the history ads list fragment, built from the history, me and home modules
 * over ActivityComponent's exposed bindings.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerFragmentScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.HistoryModel
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.ui.history.HistoryAdsListFragment

import dagger.Component

/**
 * Scoped bindings are cached per component instance, so building one per fragment ties them to
 * that fragment.
 */
@PerFragmentScope
@Component(dependencies = [ActivityComponent::class], modules = [HistoryModel::class, MeModel::class, HomeModel::class])
interface HistoryAdsListComponent {
    fun inject(historyAdsFragment: HistoryAdsListFragment)
}
