/*
 * Dagger component injecting the main activity from the user and chat modules over
 * ActivityComponent's exposed bindings.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.inject.module.UserModel
import com.quaribex.mcatch.ui.app.MainActivity

import dagger.Component

@PerActivityScope
@Component(dependencies = [ActivityComponent::class], modules = [UserModel::class, ChatModel::class])
interface MainActivityComponent {
    fun inject(mainActivity: MainActivity)
}
