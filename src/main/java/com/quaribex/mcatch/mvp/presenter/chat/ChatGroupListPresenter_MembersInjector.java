/*
 * Fills an existing ChatGroupListPresenter with the base presenter's lifecycle provider and
 * context, then its chat service, all taken from providers held since construction. Nothing is
 * fetched until injectMembers runs, and then each provider is asked once.
 * ChatGroupListPresenter_Factory also calls the static injectChatServiceImpl below, so both paths
 * set the field the same way.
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
public final class ChatGroupListPresenter_MembersInjector implements MembersInjector<ChatGroupListPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public ChatGroupListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
  }

  public static MembersInjector<ChatGroupListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider) {
    return new ChatGroupListPresenter_MembersInjector(
        lifecycleProvider, contextProvider, chatServiceImplProvider);
  }

  /**
   * Base members come first, then the chat service. Calling this twice on one presenter fetches
   * again and overwrites each field.
   */
  @Override
  public void injectMembers(ChatGroupListPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectChatServiceImpl(instance, chatServiceImplProvider.get());
  }

  /**
   * Plain field assignment, so the field has to be non-private; a null argument is stored without
   * any check.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.chat.ChatGroupListPresenter.chatServiceImpl")
  public static void injectChatServiceImpl(ChatGroupListPresenter instance,
      ChatServiceImpl chatServiceImpl) {
    instance.chatServiceImpl = chatServiceImpl;
  }
}
