/*
 * Dagger factory for the ChatService binding. get() takes a ChatServiceImpl from its provider and
 * hands it to ChatModel.providersChatService, whose return value becomes the binding. The static
 * create and providersChatService let a component either build this factory or call the module
 * method without one.
 */
package com.quaribex.mcatch.inject.module;

import com.quaribex.mcatch.service.ChatService;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded as metadata only; this factory stores nothing between calls.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatModel_ProvidersChatServiceFactory implements Factory<ChatService> {
  public final ChatModel module;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public ChatModel_ProvidersChatServiceFactory(ChatModel module,
      Provider<ChatServiceImpl> chatServiceImplProvider) {
    this.module = module;
    this.chatServiceImplProvider = chatServiceImplProvider;
  }

  @Override
  public ChatService get() {
    // Every call fetches the implementation from the provider anew and reinvokes the module
    // method.
    return providersChatService(module, chatServiceImplProvider.get());
  }

  public static ChatModel_ProvidersChatServiceFactory create(ChatModel module,
      Provider<ChatServiceImpl> chatServiceImplProvider) {
    return new ChatModel_ProvidersChatServiceFactory(module, chatServiceImplProvider);
  }

  public static ChatService providersChatService(ChatModel instance, ChatServiceImpl chatServiceImpl) {
    // A null result from the module method becomes a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providersChatService(chatServiceImpl));
  }
}
