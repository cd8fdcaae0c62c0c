/*
 * Dagger component for HomePinYourAdsActivity, supplying only ads module bindings beyond those
 * ActivityComponent exposes.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.AdsModel
import com.quaribex.mcatch.ui.home.HomePinYourAdsActivity

import dagger.Component

@PerActivityScope
@Component(dependencies = [ActivityComponent::class], modules = [AdsModel::class])
interface HomeAdsYourAdsComponent {
    /**
     * Call before reading injected fields.
     */
    fun inject(homePinYourAdsActivity: HomePinYourAdsActivity)
}
