/*
 * Dagger component scoped per activity that merges ActivityComponent's exported bindings with
 * MeModel's MeService binding and injects them into VerifyCameraPreview2Activity.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.ui.login.VerifyCameraPreview2Activity
import dagger.Component

@PerActivityScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(MeModel::class))
interface VerifyCameraPreview2Component {
    fun inject(verifyCameraPreview2Activity: VerifyCameraPreview2Activity)
}
