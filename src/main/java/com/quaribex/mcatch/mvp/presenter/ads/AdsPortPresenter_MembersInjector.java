/*
 * Injects the three dependencies of an AdsPortPresenter built elsewhere: the base presenter's
 * lifecycle provider and context, then the ads service. The providers are held, but they are only
 * read when injectMembers runs, once each per call. AdsPortPresenter_Factory uses the same static
 * injectAdsServiceImpl, so both paths set that field the same way.
 */
package com.quaribex.mcatch.mvp.presenter.ads;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AdsPortPresenter_MembersInjector implements MembersInjector<AdsPortPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<AdsServiceImpl> adsServiceImplProvider;

  public AdsPortPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.adsServiceImplProvider = adsServiceImplProvider;
  }

  public static MembersInjector<AdsPortPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    return new AdsPortPresenter_MembersInjector(
        lifecycleProvider, contextProvider, adsServiceImplProvider);
  }

  /**
   * Base-class members are set before the ads service. Repeating the call fetches from every
   * provider again and overwrites the earlier values.
   */
  @Override
  public void injectMembers(AdsPortPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectAdsServiceImpl(instance, adsServiceImplProvider.get());
  }

  /**
   * Direct field write, which needs the field to be non-private; a null argument is stored without
   * a check.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.ads.AdsPortPresenter.adsServiceImpl")
  public static void injectAdsServiceImpl(AdsPortPresenter instance,
      AdsServiceImpl adsServiceImpl) {
    instance.adsServiceImpl = adsServiceImpl;
  }
}
