/*
 * Supplies ChatServiceImpl objects through Dagger's Factory interface: get calls newInstance for a
 * bare object and then injects the chat repository field via ChatServiceImpl_MembersInjector,
 * taking the value from chatRepositoryProvider at that moment. Every get returns a fresh instance.
 */
package com.quaribex.mcatch.service.impl;

import com.quaribex.mcatch.data.repository.ChatRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatServiceImpl_Factory implements Factory<ChatServiceImpl> {
  public final Provider<ChatRepository> chatRepositoryProvider;

  public ChatServiceImpl_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ChatServiceImpl get() {
    ChatServiceImpl instance = newInstance();
    // The repository is requested from the provider on each get, so the object is created first
    // and its dependency is set second.
    ChatServiceImpl_MembersInjector.injectChatRepository(instance, chatRepositoryProvider.get());
    return instance;
  }

  public static ChatServiceImpl_Factory create(Provider<ChatRepository> chatRepositoryProvider) {
    return new ChatServiceImpl_Factory(chatRepositoryProvider);
  }

  public static ChatServiceImpl newInstance() {
    return new ChatServiceImpl();
  }
}
