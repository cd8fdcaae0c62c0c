/*
 * Builds AdsListPresenter instances from six providers. The constructor stores the providers, and
 * each get() creates a presenter with the no-argument constructor, then pulls one value from every
 * provider and assigns it. The lifecycle provider and context go first through
 * BasePresenter_MembersInjector, then the ads, home, me and chat services through the static
 * setters of AdsListPresenter_MembersInjector. The service order follows the constructor
 * parameters, which differ from the order in AdsDetailPresenter_Factory.
 */
package com.quaribex.mcatch.mvp.presenter.ads;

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
public final class AdsListPresenter_Factory implements Factory<AdsListPresenter> {
  /**
   * Only the providers are kept, so constructing the factory resolves nothing; dependencies are
   * requested anew on each get().
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<AdsServiceImpl> adsServiceImplProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public AdsListPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<AdsServiceImpl> adsServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.adsServiceImplProvider = adsServiceImplProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
  }

  /**
   * Every call returns a new presenter; whether the injected services are shared between
   * presenters depends on what each provider returns.
   */
  @Override
  public AdsListPresenter get() {
    AdsListPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    AdsListPresenter_MembersInjector.injectAdsServiceImpl(instance, adsServiceImplProvider.get());
    AdsListPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImplProvider.get());
    AdsListPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    AdsListPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImplProvider.get());
    return instance;
  }

  /**
   * Mirrors the constructor's parameter order (ads, home, me, chat); the distinct provider types
   * make a misordered call a compile error.
   */
  public static AdsListPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider) {
    return new AdsListPresenter_Factory(lifecycleProvider, contextProvider, adsServiceImplProvider, homeServiceImplProvider, meServiceImplProvider, chatServiceImplProvider);
  }

  /**
   * Skips all injection, so the returned presenter lacks the six values until something sets them.
   */
  public static AdsListPresenter newInstance() {
    return new AdsListPresenter();
  }
}
