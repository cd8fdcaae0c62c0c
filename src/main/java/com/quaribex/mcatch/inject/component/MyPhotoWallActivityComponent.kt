/*
 * Dagger component supplying MyPhotoWallActivity with me module bindings over those
 * ActivityComponent exposes.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.ui.me.MyPhotoWallActivity

import dagger.Component

@PerActivityScope
@Component(dependencies = [ActivityComponent::class], modules = [MeModel::class])
interface MyPhotoWallActivityComponent {
    /**
     * Injected fields remain unset until this runs.
     */
    fun inject(myPhotoWallActivity: MyPhotoWallActivity)
}
