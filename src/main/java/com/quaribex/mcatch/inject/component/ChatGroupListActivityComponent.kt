/*
 * Dagger component wiring ChatGroupListActivity to the chat module, with the parent
 * ActivityComponent supplying shared dependencies.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.ui.chat.ChatGroupListActivity

import dagger.Component

/**
 * Dagger rejects this at compile time if ActivityComponent carries the same scope annotation.
 */
@PerActivityScope
@Component(dependencies = [ActivityComponent::class], modules = [ChatModel::class])
interface ChatGroupListActivityComponent {
    fun inject(chatGroupListActivity: ChatGroupListActivity)
}
