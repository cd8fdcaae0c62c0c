/*
 * Sets the six dependencies of an AdsListPresenter that already exists. injectMembers pulls one
 * value from each provider it holds. It writes the lifecycle provider and context through the base
 * presenter's injector, and the four services through the static methods below. Those static
 * methods can also be called on their own to set a single field. No provider is read until
 * injectMembers runs.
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
public final class AdsListPresenter_MembersInjector implements MembersInjector<AdsListPresenter> {
  /**
   * Read once per injectMembers call and handed to the base presenter.
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<AdsServiceImpl> adsServiceImplProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  /**
   * Only stores the providers; building the injector fetches nothing.
   */
  public AdsListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider,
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
   * Each call returns a new injector that wraps the same six providers.
   */
  public static MembersInjector<AdsListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider) {
    return new AdsListPresenter_MembersInjector(
        lifecycleProvider,
        contextProvider,
        adsServiceImplProvider,
        homeServiceImplProvider,
        meServiceImplProvider,
        chatServiceImplProvider);
  }

  /**
   * The base-class members, lifecycle provider then context, are set before the four services.
   * Each provider is asked once per call, so injecting one presenter twice makes twelve lookups,
   * and the second round's values replace the first.
   */
  @Override
  public void injectMembers(AdsListPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectAdsServiceImpl(instance, adsServiceImplProvider.get());
    injectHomeServiceImpl(instance, homeServiceImplProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
    injectChatServiceImpl(instance, chatServiceImplProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private. There is no null check, so a null
   * argument is stored as is. The annotation string names the field written.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.ads.AdsListPresenter.adsServiceImpl")
  public static void injectAdsServiceImpl(AdsListPresenter instance, AdsServiceImpl adsServiceImpl) {
    instance.adsServiceImpl = adsServiceImpl;
  }

  /**
   * Same direct assignment, for the home service field.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.ads.AdsListPresenter.homeServiceImpl")
  public static void injectHomeServiceImpl(AdsListPresenter instance,
      HomeServiceImpl homeServiceImpl) {
    instance.homeServiceImpl = homeServiceImpl;
  }

  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.ads.AdsListPresenter.meServiceImpl")
  public static void injectMeServiceImpl(AdsListPresenter instance, MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }

  /**
   * Same for the chat service, the last field injectMembers sets.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.ads.AdsListPresenter.chatServiceImpl")
  public static void injectChatServiceImpl(AdsListPresenter instance,
      ChatServiceImpl chatServiceImpl) {
    instance.chatServiceImpl = chatServiceImpl;
  }
}
