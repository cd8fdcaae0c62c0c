/*
 * Dagger module binding the HomeService interface to HomeServiceImpl, whose instance Dagger builds
 * and passes in.
 */
package com.quaribex.mcatch.inject.module

import com.quaribex.mcatch.service.HomeService
import com.quaribex.mcatch.service.impl.HomeServiceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class HomeModel {
    /**
     * Singleton scope means injection points within one component receive the same cached
     * instance.
     */
    @Singleton
    @Provides
    fun providerHomeService(homeServiceImpl: HomeServiceImpl): HomeService {
        return homeServiceImpl
    }
}
