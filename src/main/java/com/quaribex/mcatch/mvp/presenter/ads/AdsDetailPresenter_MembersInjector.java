/*
 * Injects the six fields of an AdsDetailPresenter that was constructed elsewhere. injectMembers()
 * resolves each stored provider once per call and sets the base-class lifecycle provider and
 * context through BasePresenter_MembersInjector. It then sets the ads, chat, me and home services
 * through the four static setters below. AdsDetailPresenter_Factory.get() also calls those
 * setters, so construction and member injection share one write per field and fill presenters in
 * the same order.
 */
package com.quaribex.mcatch.mvp.presenter.ads;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AdsDetailPresenter_MembersInjector implements MembersInjector<AdsDetailPresenter> {
  /**
   * The six providers are held as they are; each injectMembers() call asks every one of them
   * again, so injecting two presenters makes two rounds of provider calls.
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<AdsServiceImpl> adsServiceImplProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public AdsDetailPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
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

  public static MembersInjector<AdsDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider) {
    return new AdsDetailPresenter_MembersInjector(lifecycleProvider, contextProvider, adsServiceImplProvider, chatServiceImplProvider, meServiceImplProvider, homeServiceImplProvider);
  }

  /**
   * Running this again on a presenter replaces all six fields; the values come from the providers
   * at that moment, not from an earlier call.
   */
  @Override
  public void injectMembers(AdsDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectAdsServiceImpl(instance, adsServiceImplProvider.get());
    injectChatServiceImpl(instance, chatServiceImplProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
    injectHomeServiceImpl(instance, homeServiceImplProvider.get());
  }

  /**
   * Each setter below writes straight to a field of AdsDetailPresenter, so those fields must stay
   * accessible from this package; the annotation records the exact field the setter targets.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.ads.AdsDetailPresenter.adsServiceImpl")
  public static void injectAdsServiceImpl(AdsDetailPresenter instance,
      AdsServiceImpl adsServiceImpl) {
    instance.adsServiceImpl = adsServiceImpl;
  }

  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.ads.AdsDetailPresenter.chatServiceImpl")
  public static void injectChatServiceImpl(AdsDetailPresenter instance,
      ChatServiceImpl chatServiceImpl) {
    instance.chatServiceImpl = chatServiceImpl;
  }

  /**
   * There is no null check, so a null service is stored as given.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.ads.AdsDetailPresenter.meServiceImpl")
  public static void injectMeServiceImpl(AdsDetailPresenter instance,
      MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }

  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.ads.AdsDetailPresenter.homeServiceImpl")
  public static void injectHomeServiceImpl(AdsDetailPresenter instance,
      HomeServiceImpl homeServiceImpl) {
    instance.homeServiceImpl = homeServiceImpl;
  }
}
