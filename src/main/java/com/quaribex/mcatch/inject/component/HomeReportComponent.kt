/*
 * Dagger component supplying HomeReportReasonActivity with home module bindings and those exposed
 * by ActivityComponent.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.ui.home.HomeReportReasonActivity

import dagger.Component

@PerActivityScope
@Component(dependencies = [ActivityComponent::class], modules = [HomeModel::class])
interface HomeReportComponent {
    /**
     * Call before the activity reads any injected field, since they stay unset until then.
     */
    fun inject(homeReportReasonActivity: HomeReportReasonActivity)
}
