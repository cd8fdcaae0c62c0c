/*
 * Dagger component scoped per activity that merges the bindings exported by ActivityComponent with
 * MeModel's MeService binding and injects them into MyMessageNotificationActivity.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.ui.me.MyMessageNotificationActivity
import dagger.Component

@PerActivityScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(MeModel::class))
interface SettingNotificationComponent {
    /**
     * Fills the activity's injected members, so call it before any of them are read.
     */
    fun inject(myMessageNotificationActivity: MyMessageNotificationActivity)
}
