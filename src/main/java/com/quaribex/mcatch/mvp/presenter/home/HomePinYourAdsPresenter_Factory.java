/*
 * Produces HomePinYourAdsPresenter instances. get() calls newInstance for an empty presenter, sets
 * the base presenter's lifecycle provider and context, and finally sets the ads and me service
 * fields. The constructor only keeps the four providers, and nothing is resolved until get() runs.
 * Each call to get() returns a different presenter object and asks every provider again. create
 * and the public constructor give the same factory.
 */
package com.quaribex.mcatch.mvp.presenter.home;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomePinYourAdsPresenter_Factory implements Factory<HomePinYourAdsPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<AdsServiceImpl> adsServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public HomePinYourAdsPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<AdsServiceImpl> adsServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.adsServiceImplProvider = adsServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  @Override
  public HomePinYourAdsPresenter get() {
    // newInstance is public and static, so a presenter can be obtained without injection; in that
    // case all four fields stay null.
    HomePinYourAdsPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // These two writes reuse the static setters of HomePinYourAdsPresenter_MembersInjector, which
    // keeps the field-assignment code in one place.
    HomePinYourAdsPresenter_MembersInjector.injectAdsServiceImpl(instance, adsServiceImplProvider.get());
    HomePinYourAdsPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    return instance;
  }

  public static HomePinYourAdsPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new HomePinYourAdsPresenter_Factory(lifecycleProvider, contextProvider, adsServiceImplProvider, meServiceImplProvider);
  }

  public static HomePinYourAdsPresenter newInstance() {
    return new HomePinYourAdsPresenter();
  }
}
