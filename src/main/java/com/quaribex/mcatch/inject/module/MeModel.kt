/*
 * Dagger module binding the MeService interface to MeServiceImpl, whose instance Dagger supplies
 * as the argument.
 */
package com.quaribex.mcatch.inject.module

import com.quaribex.mcatch.service.MeService
import com.quaribex.mcatch.service.impl.MeServiceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MeModel {
    /**
     * Singleton scope caches the result, so injection points in one component share one instance.
     */
    @Singleton
    @Provides
    fun providerMeService(meServiceImpl: MeServiceImpl): MeService {
        return meServiceImpl
    }
}
