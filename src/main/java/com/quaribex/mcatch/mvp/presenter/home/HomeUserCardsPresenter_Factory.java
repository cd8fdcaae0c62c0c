/*
 * Builds HomeUserCardsPresenter objects that need five values: the base presenter's lifecycle
 * provider and context, and the home, chat and me services. get() creates the presenter with
 * newInstance, then writes those five fields in declaration order. It takes each value from its
 * Provider at that moment, not when the factory was built. The three service fields go through the
 * static setters of HomeUserCardsPresenter_MembersInjector, so this route and that injector's
 * injectMembers assign the fields the same way. Each get() returns a separate presenter.
 */
package com.quaribex.mcatch.mvp.presenter.home;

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
public final class HomeUserCardsPresenter_Factory implements Factory<HomeUserCardsPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public HomeUserCardsPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  @Override
  public HomeUserCardsPresenter get() {
    // No dependency is available inside the presenter's constructor; all five fields stay null
    // until the injection calls below finish.
    HomeUserCardsPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // If a provider throws, get() passes the exception on and the partly injected presenter is
    // dropped.
    HomeUserCardsPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImplProvider.get());
    HomeUserCardsPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImplProvider.get());
    HomeUserCardsPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    return instance;
  }

  public static HomeUserCardsPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    // create only passes its five providers to the constructor, in the same order, and returns the
    // new factory.
    return new HomeUserCardsPresenter_Factory(lifecycleProvider, contextProvider, homeServiceImplProvider, chatServiceImplProvider, meServiceImplProvider);
  }

  public static HomeUserCardsPresenter newInstance() {
    return new HomeUserCardsPresenter();
  }
}
