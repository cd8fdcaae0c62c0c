/*
 * Dagger component that fills ChatDelGroupUserActivity's injected members from the chat module
 * plus bindings exposed by ActivityComponent.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.ui.chat.ChatDelGroupUserActivity

import dagger.Component

@PerActivityScope
@Component(dependencies = [ActivityComponent::class], modules = [ChatModel::class])
interface ChatGroupDelUserComponent {
    /**
     * Call before the activity reads any injected field.
     */
    fun inject(chatDelGroupUserActivity: ChatDelGroupUserActivity)
}
