/*
 * Dagger module binding the AdsService interface to AdsServiceImpl, whose instance Dagger supplies
 * as the argument.
 */
package com.quaribex.mcatch.inject.module

import com.quaribex.mcatch.service.AdsService
import com.quaribex.mcatch.service.impl.AdsServiceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AdsModel {
    /**
     * Singleton scope caches the result, so injection points in one component share one instance.
     */
    @Singleton
    @Provides
    fun providerAdsService(adsServiceImpl: AdsServiceImpl): AdsService {
        return adsServiceImpl
    }
}
