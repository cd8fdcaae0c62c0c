/*
 * Injects an already built ChatGroupDelUserPresenter with three provider values: the base
 * presenter's lifecycle provider and context, then the chat service. Providers are stored at
 * construction and read only inside injectMembers, once each per call.
 * ChatGroupDelUserPresenter_Factory calls the same static injectChatServiceImpl, so both routes
 * write the field identically.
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
public final class ChatGroupDelUserPresenter_MembersInjector implements MembersInjector<ChatGroupDelUserPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public ChatGroupDelUserPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
  }

  public static MembersInjector<ChatGroupDelUserPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider) {
    return new ChatGroupDelUserPresenter_MembersInjector(
        lifecycleProvider, contextProvider, chatServiceImplProvider);
  }

  /**
   * Setting base members before the chat service matches the factory's order. A repeated call
   * fetches again and overwrites all three fields.
   */
  @Override
  public void injectMembers(ChatGroupDelUserPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectChatServiceImpl(instance, chatServiceImplProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be non-private. No null check is made, so a
   * null argument is stored as is.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.chat.ChatGroupDelUserPresenter.chatServiceImpl")
  public static void injectChatServiceImpl(ChatGroupDelUserPresenter instance,
      ChatServiceImpl chatServiceImpl) {
    instance.chatServiceImpl = chatServiceImpl;
  }
}
