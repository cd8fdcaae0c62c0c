/*
 * Produces ChatRoomPresenter objects wired to five dependencies. get constructs the presenter
 * empty and assigns the lifecycle provider and context through the base presenter injector. It
 * then sets the chat, me and home services, in that order, through static setters on
 * ChatRoomPresenter_MembersInjector. The providers arrive through create or the constructor and
 * are kept in final fields. Every get call builds a separate presenter and asks each provider
 * once.
 */
package com.quaribex.mcatch.mvp.presenter.chat;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatRoomPresenter_Factory implements Factory<ChatRoomPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  // Parameter order here and in create is lifecycle, context, chat, me, home, which matches the
  // field assignments and the injection calls in get.
  public ChatRoomPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
  }

  @Override
  public ChatRoomPresenter get() {
    ChatRoomPresenter instance = newInstance();
    // Base presenter fields are set before the three service fields, the same superclass-first
    // order that injectMembers in ChatRoomPresenter_MembersInjector follows.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ChatRoomPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImplProvider.get());
    ChatRoomPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    ChatRoomPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImplProvider.get());
    return instance;
  }

  public static ChatRoomPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider) {
    return new ChatRoomPresenter_Factory(lifecycleProvider, contextProvider, chatServiceImplProvider, meServiceImplProvider, homeServiceImplProvider);
  }

  // Exposed separately so callers can obtain a bare presenter with no fields injected.
  public static ChatRoomPresenter newInstance() {
    return new ChatRoomPresenter();
  }
}
