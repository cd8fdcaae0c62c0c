/*
 * Per-activity Dagger component that combines ActivityComponent's exported bindings with
 * UserModel, which maps UserService to UserServiceImpl, to inject TagsActivity.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.UserModel
import com.quaribex.mcatch.ui.login.TagsActivity
import dagger.Component

@PerActivityScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(UserModel::class))
interface UserLabelComponent {
    fun inject(tagsActivity: TagsActivity)
}
