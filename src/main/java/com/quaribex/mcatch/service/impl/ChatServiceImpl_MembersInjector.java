/*
 * Fills the chatRepository field of an existing ChatServiceImpl. injectMembers fetches a
 * repository from the provider each time it runs and delegates to the static injectChatRepository,
 * the same setter the factory uses after construction; the annotation on that setter names the
 * field it writes.
 */
package com.quaribex.mcatch.service.impl;

import com.quaribex.mcatch.data.repository.ChatRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatServiceImpl_MembersInjector implements MembersInjector<ChatServiceImpl> {
  public final Provider<ChatRepository> chatRepositoryProvider;

  public ChatServiceImpl_MembersInjector(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public static MembersInjector<ChatServiceImpl> create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ChatServiceImpl_MembersInjector(chatRepositoryProvider);
  }

  @Override
  public void injectMembers(ChatServiceImpl instance) {
    injectChatRepository(instance, chatRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.quaribex.mcatch.service.impl.ChatServiceImpl.chatRepository")
  public static void injectChatRepository(ChatServiceImpl instance,
      ChatRepository chatRepository) {
    // Plain field write, so ChatServiceImpl must expose chatRepository at package level or wider;
    // calling injectMembers twice simply overwrites the value.
    instance.chatRepository = chatRepository;
  }
}
