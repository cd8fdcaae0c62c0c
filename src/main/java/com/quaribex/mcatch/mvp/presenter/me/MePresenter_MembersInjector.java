/*
 * Fills the four dependency fields of an existing MePresenter from the same providers
 * MePresenter_Factory uses. injectMembers() asks each provider once per call. The lifecycle
 * provider and context go through the shared base injector, then the me and ads services go
 * through this class's two static setters. The factory also calls those setters, so field writes
 * stay the same whether a presenter is built fresh or injected after the fact.
 */
package com.quaribex.mcatch.mvp.presenter.me;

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
public final class MePresenter_MembersInjector implements MembersInjector<MePresenter> {
  /**
   * Providers are resolved lazily, only inside injectMembers().
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public final Provider<AdsServiceImpl> adsServiceImplProvider;

  public MePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<MeServiceImpl> meServiceImplProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
    this.adsServiceImplProvider = adsServiceImplProvider;
  }

  public static MembersInjector<MePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    return new MePresenter_MembersInjector(lifecycleProvider, contextProvider, meServiceImplProvider, adsServiceImplProvider);
  }

  @Override
  public void injectMembers(MePresenter instance) {
    // Writes happen in the listed order with no rollback, so a throwing provider leaves earlier
    // fields set.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
    injectAdsServiceImpl(instance, adsServiceImplProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the field must stay visible to this package.
   * The annotation string names the field written.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.me.MePresenter.meServiceImpl")
  public static void injectMeServiceImpl(MePresenter instance, MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }

  /**
   * Same pattern as injectMeServiceImpl, and the factory calls it right after that setter.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.me.MePresenter.adsServiceImpl")
  public static void injectAdsServiceImpl(MePresenter instance, AdsServiceImpl adsServiceImpl) {
    instance.adsServiceImpl = adsServiceImpl;
  }
}
