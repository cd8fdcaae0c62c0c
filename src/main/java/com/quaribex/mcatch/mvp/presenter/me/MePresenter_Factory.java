/*
 * Builds MePresenter objects for Dagger's Factory interface from four providers stored by the
 * constructor. get() makes a bare presenter with newInstance() and hands the lifecycle provider
 * and context to the base-class injector. It then sets the me and ads services through
 * MePresenter_MembersInjector's static setters. create() is a static shortcut for the constructor,
 * and each get() call asks all four providers again.
 */
package com.quaribex.mcatch.mvp.presenter.me;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MePresenter_Factory implements Factory<MePresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  /**
   * Resolved last in get(), after the me service.
   */
  public final Provider<AdsServiceImpl> adsServiceImplProvider;

  public MePresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<MeServiceImpl> meServiceImplProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
    this.adsServiceImplProvider = adsServiceImplProvider;
  }

  @Override
  public MePresenter get() {
    // The constructor runs before injection, so it cannot rely on any of the four fields.
    MePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MePresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    // If any provider throws, get() ends without returning the partly filled presenter.
    MePresenter_MembersInjector.injectAdsServiceImpl(instance, adsServiceImplProvider.get());
    return instance;
  }

  public static MePresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<MeServiceImpl> meServiceImplProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    return new MePresenter_Factory(lifecycleProvider, contextProvider, meServiceImplProvider, adsServiceImplProvider);
  }

  public static MePresenter newInstance() {
    return new MePresenter();
  }
}
