/*
 * Dagger component injecting HistoryLikeOrBrowseListFragment with history, me and ads module
 * bindings plus what ActivityComponent exposes.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerFragmentScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.AdsModel
import com.quaribex.mcatch.inject.module.HistoryModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.ui.history.HistoryLikeOrBrowseListFragment

import dagger.Component

@PerFragmentScope
@Component(dependencies = [ActivityComponent::class], modules = [HistoryModel::class, MeModel::class, AdsModel::class])
interface HistoryLikeFragmentComponent {
    /**
     * Injects members declared on the fragment and its superclasses; anything left unprovided is a
     * compile-time error.
     */
    fun inject(historyLikeOrBrowseListFragment: HistoryLikeOrBrowseListFragment)
}
