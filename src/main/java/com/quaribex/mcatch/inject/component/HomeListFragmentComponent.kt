/*
 * Dagger component for the home list fragment, with the same three modules as the home cards
 * component but under its own scope.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.HomeListFragmentScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.ui.home.HomeListFragment

import dagger.Component

/**
 * Because the scope is separate, bindings cached here are never shared with instances of the cards
 * component.
 */
@HomeListFragmentScope
@Component(dependencies = [ActivityComponent::class], modules = [HomeModel::class, ChatModel::class, MeModel::class])
interface HomeListFragmentComponent {
    fun inject(homeListFragment: HomeListFragment)
}
