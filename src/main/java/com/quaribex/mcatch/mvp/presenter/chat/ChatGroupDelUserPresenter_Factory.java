/*
 * Builds ChatGroupDelUserPresenter objects. get() creates one with its no-argument constructor and
 * sets the lifecycle provider and context through the base presenter's injector. It then sets the
 * chat service through ChatGroupDelUserPresenter_MembersInjector's static method. Every get()
 * returns a new presenter and reads each of the three providers once.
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
public final class ChatGroupDelUserPresenter_Factory implements Factory<ChatGroupDelUserPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public ChatGroupDelUserPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
  }

  /**
   * Base-class members go in before the chat service. The presenter is handed back only once all
   * three fields are set, so two calls give two separate presenters.
   */
  @Override
  public ChatGroupDelUserPresenter get() {
    ChatGroupDelUserPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ChatGroupDelUserPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImplProvider.get());
    return instance;
  }

  public static ChatGroupDelUserPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider) {
    return new ChatGroupDelUserPresenter_Factory(
        lifecycleProvider, contextProvider, chatServiceImplProvider);
  }

  /**
   * Construction only; the returned presenter has no members injected.
   */
  public static ChatGroupDelUserPresenter newInstance() {
    return new ChatGroupDelUserPresenter();
  }
}
