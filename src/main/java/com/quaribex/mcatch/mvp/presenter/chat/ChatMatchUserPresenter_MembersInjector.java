/*
 * Fills the injectable fields of a ChatMatchUserPresenter that was constructed elsewhere.
 * injectMembers takes one value from each of the three providers. It sets the lifecycle provider
 * and context through the base presenter injector, then the chat service through the static
 * injectChatServiceImpl. ChatMatchUserPresenter_Factory calls that same setter when it builds
 * presenters itself.
 */
package com.quaribex.mcatch.mvp.presenter.chat;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;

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
public final class ChatMatchUserPresenter_MembersInjector implements MembersInjector<ChatMatchUserPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public ChatMatchUserPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
  }

  public static MembersInjector<ChatMatchUserPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider) {
    return new ChatMatchUserPresenter_MembersInjector(lifecycleProvider, contextProvider, chatServiceImplProvider);
  }

  @Override
  public void injectMembers(ChatMatchUserPresenter instance) {
    // Base presenter fields are set first, then the field declared on ChatMatchUserPresenter. Each
    // call fetches fresh values from the providers and overwrites whatever the fields held.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectChatServiceImpl(instance, chatServiceImplProvider.get());
  }

  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.chat.ChatMatchUserPresenter.chatServiceImpl")
  public static void injectChatServiceImpl(ChatMatchUserPresenter instance,
      ChatServiceImpl chatServiceImpl) {
    // This is a plain field assignment, so chatServiceImpl must stay visible to this package;
    // making it private would stop this line compiling.
    instance.chatServiceImpl = chatServiceImpl;
  }
}
