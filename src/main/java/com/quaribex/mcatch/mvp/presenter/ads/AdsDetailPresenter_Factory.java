/*
 * Creates AdsDetailPresenter instances with six dependencies. The constructor only stores the
 * providers, and each get() makes a new presenter through the no-argument constructor, then
 * fetches one value from every provider and writes it into the presenter. The lifecycle provider
 * and context go in first through BasePresenter_MembersInjector, followed by the ads, chat, me and
 * home services through the static setters of AdsDetailPresenter_MembersInjector. That is the same
 * order AdsDetailPresenter_MembersInjector.injectMembers() uses, so a presenter ends up filled
 * alike whichever path filled it.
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
public final class AdsDetailPresenter_Factory implements Factory<AdsDetailPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<AdsServiceImpl> adsServiceImplProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  /**
   * The order is ads, chat, me, home, unlike the ads, home, me, chat order of
   * AdsListPresenter_Factory; since each provider has its own type, passing them in the wrong
   * order fails to compile instead of swapping services.
   */
  public AdsDetailPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<AdsServiceImpl> adsServiceImplProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.adsServiceImplProvider = adsServiceImplProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
  }

  @Override
  public AdsDetailPresenter get() {
    // Six provider calls follow; if any provider throws, the exception propagates and the partly
    // filled local presenter is never returned.
    AdsDetailPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    AdsDetailPresenter_MembersInjector.injectAdsServiceImpl(instance, adsServiceImplProvider.get());
    AdsDetailPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImplProvider.get());
    AdsDetailPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    AdsDetailPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImplProvider.get());
    return instance;
  }

  public static AdsDetailPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider) {
    return new AdsDetailPresenter_Factory(lifecycleProvider, contextProvider, adsServiceImplProvider, chatServiceImplProvider, meServiceImplProvider, homeServiceImplProvider);
  }

  public static AdsDetailPresenter newInstance() {
    return new AdsDetailPresenter();
  }
}
