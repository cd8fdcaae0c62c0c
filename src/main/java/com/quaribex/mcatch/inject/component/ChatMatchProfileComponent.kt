/*
 * Dagger component for ChatMatchProfileActivity that draws on four feature modules plus the
 * bindings ActivityComponent exposes.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.AdsModel
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.ui.chat.ChatMatchProfileActivity

import dagger.Component

@PerActivityScope
@Component(dependencies = [ActivityComponent::class], modules = [MeModel::class, HomeModel::class, AdsModel::class, ChatModel::class])
interface ChatMatchProfileComponent {
    /**
     * Each call injects the given activity, and scoped bindings are shared only across calls on
     * the same component instance.
     */
    fun inject(chatMatchProfileActivity: ChatMatchProfileActivity)
}
