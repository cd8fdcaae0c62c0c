/*
 * Builds ChatGroupListPresenter objects. get() makes one with its no-argument constructor and sets
 * the lifecycle provider and context through the base presenter's injector. It then sets the chat
 * service through ChatGroupListPresenter_MembersInjector's static method. Each get() returns a new
 * presenter and reads each of the three providers once.
 */
package com.quaribex.mcatch.mvp.presenter.chat;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatGroupListPresenter_Factory implements Factory<ChatGroupListPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  /**
   * Only keeps the providers; nothing is fetched until get() runs.
   */
  public ChatGroupListPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
  }

  /**
   * Base-class members are set first, then the chat service. Calling get() twice gives two
   * distinct presenters and six provider lookups.
   */
  @Override
  public ChatGroupListPresenter get() {
    ChatGroupListPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ChatGroupListPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImplProvider.get());
    return instance;
  }

  public static ChatGroupListPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider) {
    return new ChatGroupListPresenter_Factory(
        lifecycleProvider, contextProvider, chatServiceImplProvider);
  }

  /**
   * Bare construction with no members set; the chat service field stays unset until an injector
   * writes it.
   */
  public static ChatGroupListPresenter newInstance() {
    return new ChatGroupListPresenter();
  }
}
