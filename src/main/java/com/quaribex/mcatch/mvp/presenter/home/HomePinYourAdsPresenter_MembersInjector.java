/*
 * Injects an existing HomePinYourAdsPresenter. injectMembers asks each of the four stored
 * providers for one value. It writes the lifecycle provider and context through
 * BasePresenter_MembersInjector, then the ads service and me service fields through this class's
 * own static setters. HomePinYourAdsPresenter_Factory, which builds presenters itself, calls those
 * same setters, so both routes share the same two assignments.
 */
package com.quaribex.mcatch.mvp.presenter.home;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomePinYourAdsPresenter_MembersInjector implements MembersInjector<HomePinYourAdsPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<AdsServiceImpl> adsServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public HomePinYourAdsPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.adsServiceImplProvider = adsServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  public static MembersInjector<HomePinYourAdsPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new HomePinYourAdsPresenter_MembersInjector(lifecycleProvider, contextProvider, adsServiceImplProvider, meServiceImplProvider);
  }

  // The order matches the factory's get(), base presenter fields before subclass fields, so both
  // routes leave the presenter in the same state.
  @Override
  public void injectMembers(HomePinYourAdsPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectAdsServiceImpl(instance, adsServiceImplProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
  }

  // Writes the field named in the annotation directly. It does not check the instance, so a null
  // presenter raises a NullPointerException, and the field must be reachable from this package for
  // the assignment to compile.
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.home.HomePinYourAdsPresenter.adsServiceImpl")
  public static void injectAdsServiceImpl(HomePinYourAdsPresenter instance,
      AdsServiceImpl adsServiceImpl) {
    instance.adsServiceImpl = adsServiceImpl;
  }

  // Like injectAdsServiceImpl, it does no validation and overwrites whatever value the field held
  // before.
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.home.HomePinYourAdsPresenter.meServiceImpl")
  public static void injectMeServiceImpl(HomePinYourAdsPresenter instance,
      MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }
}
