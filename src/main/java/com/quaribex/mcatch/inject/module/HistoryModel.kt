/*
 * Dagger module binding the HistoryService interface to HistoryServiceImpl, whose instance Dagger
 * builds and passes in as the argument.
 */
package com.quaribex.mcatch.inject.module

import com.quaribex.mcatch.service.HistoryService
import com.quaribex.mcatch.service.impl.HistoryServiceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class HistoryModel {
    /**
     * Singleton scope caches the instance, so every injection point in one component shares it.
     */
    @Singleton
    @Provides
    fun provideHistoryService(historyServiceImpl: HistoryServiceImpl): HistoryService {
        return historyServiceImpl
    }
}
