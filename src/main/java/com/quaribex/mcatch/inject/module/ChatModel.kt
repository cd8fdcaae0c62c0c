/*
 * Dagger module binding the ChatService interface to ChatServiceImpl, whose instance Dagger builds
 * and passes in.
 */
package com.quaribex.mcatch.inject.module

import com.quaribex.mcatch.service.ChatService
import com.quaribex.mcatch.service.impl.ChatServiceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ChatModel {
    /**
     * Singleton scope means injection points within one component receive the same cached
     * instance.
     */
    @Singleton
    @Provides
    fun providersChatService(chatServiceImpl: ChatServiceImpl): ChatService {
        return chatServiceImpl
    }
}
