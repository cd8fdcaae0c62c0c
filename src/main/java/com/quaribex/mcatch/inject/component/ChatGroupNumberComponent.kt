/*
 * Dagger component for ChatGroupDataActivity, combining chat and me module bindings with those
 * ActivityComponent exposes.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.ui.chat.ChatGroupDataActivity

import dagger.Component

/**
 * If both modules bound the same type, the duplicate binding would fail the build.
 */
@PerActivityScope
@Component(dependencies = [ActivityComponent::class], modules = [ChatModel::class, MeModel::class])
interface ChatGroupNumberComponent {
    fun inject(chatGroupDataActivity: ChatGroupDataActivity)
}
