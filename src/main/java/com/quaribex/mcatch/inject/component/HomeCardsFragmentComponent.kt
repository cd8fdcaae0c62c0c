/*
 * Dagger component for the home cards fragment, using the home, chat and me modules over
 * ActivityComponent.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.HomeCardsFragmentScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.ui.home.HomeCardsFragment

import dagger.Component

/**
 * Uses its own scope rather than the shared fragment scope, so only bindings annotated with
 * HomeCardsFragmentScope can be scoped here.
 */
@HomeCardsFragmentScope
@Component(dependencies = [ActivityComponent::class], modules = [HomeModel::class, ChatModel::class, MeModel::class])
interface HomeCardsFragmentComponent {
    fun inject(homeCardsFragment: HomeCardsFragment)
}
