/*
 * Dagger component injecting PostAdsActivity from the ads module alone, over ActivityComponent's
 * exposed bindings.
 */
package com.quaribex.mcatch.inject.component

import com.bribenex.base.injection.PerActivityScope
import com.bribenex.base.injection.component.ActivityComponent
import com.quaribex.mcatch.inject.module.AdsModel
import com.quaribex.mcatch.ui.ads.PostAdsActivity

import dagger.Component

@PerActivityScope
@Component(dependencies = [ActivityComponent::class], modules = [AdsModel::class])
interface PostAdsActivityComponent {
    /**
     * Call before the activity reads any injected field.
     */
    fun inject(postAdsActivity: PostAdsActivity)
}
