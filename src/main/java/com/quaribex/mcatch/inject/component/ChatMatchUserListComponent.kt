/*
 * Dagger component injecting ChatMatchListActivity from the chat module, on top of bindings
 * exposed by ActivityComponent.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.ui.chat.ChatMatchListActivity

import dagger.Component

@PerActivityScope
@Component(dependencies = [ActivityComponent::class], modules = [ChatModel::class])
interface ChatMatchUserListComponent {
    fun inject(chatMatchListActivity: ChatMatchListActivity)
}
