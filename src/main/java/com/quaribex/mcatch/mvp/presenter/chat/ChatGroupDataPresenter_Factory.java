/*
 * Builds ChatGroupDataPresenter objects. get() creates one with its no-argument constructor and
 * then fills four members. The lifecycle provider and context go through the base presenter's
 * injector, and the chat and me services go through ChatGroupDataPresenter_MembersInjector's
 * static methods. Each get() makes a new presenter and asks each of the four providers once, so
 * two calls mean two presenters and eight lookups.
 */
package com.quaribex.mcatch.mvp.presenter.chat;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatGroupDataPresenter_Factory implements Factory<ChatGroupDataPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  /**
   * Stores the providers without resolving them; nothing is fetched until get() runs.
   */
  public ChatGroupDataPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  /**
   * Order matches the injector: base-class members first, then the chat service, then the me
   * service. The presenter is returned only after all four are set.
   */
  @Override
  public ChatGroupDataPresenter get() {
    ChatGroupDataPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ChatGroupDataPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImplProvider.get());
    ChatGroupDataPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    return instance;
  }

  public static ChatGroupDataPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new ChatGroupDataPresenter_Factory(
        lifecycleProvider,
        contextProvider,
        chatServiceImplProvider,
        meServiceImplProvider);
  }

  /**
   * Bare construction with no fields set, for callers that inject separately.
   */
  public static ChatGroupDataPresenter newInstance() {
    return new ChatGroupDataPresenter();
  }
}
