/*
 * One Dagger component serves both chat fragments, and each overload injects from the chat module
 * alone.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerFragmentScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.ui.chat.ChatFragment
import com.quaribex.mcatch.ui.chat.ChatListFragment

import dagger.Component

@PerFragmentScope
@Component(dependencies = [ActivityComponent::class], modules = [ChatModel::class])
interface ChatFragmentComponent {
    fun inject(chatFragment: ChatListFragment)

    fun inject(chatFragment: ChatFragment)
}
