/*
 * Builds ChatUserPersonalPresenter objects, each holding six dependencies. get constructs the
 * presenter through its no-argument constructor and sets the lifecycle provider and context
 * through the base presenter injector. It then sets the me, home, chat and ads services through
 * static setters on ChatUserPersonalPresenter_MembersInjector. Unlike the other chat presenter
 * factories, the service providers come in me, home, chat, ads order rather than chat first, and
 * both create and the constructor follow that order.
 */
package com.quaribex.mcatch.mvp.presenter.chat;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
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
public final class ChatUserPersonalPresenter_Factory implements Factory<ChatUserPersonalPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public final Provider<AdsServiceImpl> adsServiceImplProvider;

  // Each Provider type is distinct, so passing the arguments in another order fails to compile
  // rather than injecting the wrong service.
  public ChatUserPersonalPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<MeServiceImpl> meServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
    this.adsServiceImplProvider = adsServiceImplProvider;
  }

  @Override
  public ChatUserPersonalPresenter get() {
    // Each call makes a fresh presenter, and each of the six providers is read exactly once before
    // it is returned.
    ChatUserPersonalPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ChatUserPersonalPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    ChatUserPersonalPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImplProvider.get());
    ChatUserPersonalPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImplProvider.get());
    // The ads service is set last, so code can rely on all four service fields only after get
    // returns.
    ChatUserPersonalPresenter_MembersInjector.injectAdsServiceImpl(instance, adsServiceImplProvider.get());
    return instance;
  }

  public static ChatUserPersonalPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    return new ChatUserPersonalPresenter_Factory(lifecycleProvider, contextProvider, meServiceImplProvider, homeServiceImplProvider, chatServiceImplProvider, adsServiceImplProvider);
  }

  // Returns a presenter with none of the six fields set, for callers that inject it themselves.
  public static ChatUserPersonalPresenter newInstance() {
    return new ChatUserPersonalPresenter();
  }
}
