/*
 * Dagger component for the chat room activity, adding chat, me and home module bindings to those
 * exposed by ActivityComponent.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.ui.chat.ChatRoomActivity

import dagger.Component

@PerActivityScope
@Component(dependencies = [ActivityComponent::class], modules = [ChatModel::class, MeModel::class, HomeModel::class])
interface ChatRoomComponent {
    /**
     * Run this before the activity touches injected fields, since they remain unset until then.
     */
    fun inject(chatRoomActivity: ChatRoomActivity)
}
