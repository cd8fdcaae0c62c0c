/*
 * Builds AdsPortPresenter objects. get() creates a fresh presenter with its no-argument
 * constructor, then sets the lifecycle provider and context through the base presenter's injector.
 * It sets the ads service through AdsPortPresenter_MembersInjector's static method. Each call to
 * get() makes a new presenter and queries each of the three providers once.
 */
package com.quaribex.mcatch.mvp.presenter.ads;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdsPortPresenter_Factory implements Factory<AdsPortPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<AdsServiceImpl> adsServiceImplProvider;

  public AdsPortPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.adsServiceImplProvider = adsServiceImplProvider;
  }

  /**
   * Follows AdsPortPresenter_MembersInjector.injectMembers step for step, but builds the instance
   * itself. Calling get() twice yields two distinct presenters, each filled by its own round of
   * provider lookups.
   */
  @Override
  public AdsPortPresenter get() {
    AdsPortPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    AdsPortPresenter_MembersInjector.injectAdsServiceImpl(instance, adsServiceImplProvider.get());
    return instance;
  }

  public static AdsPortPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    return new AdsPortPresenter_Factory(lifecycleProvider, contextProvider, adsServiceImplProvider);
  }

  /**
   * Plain constructor call with no injection; a presenter from here has its three fields unset
   * until an injector fills them.
   */
  public static AdsPortPresenter newInstance() {
    return new AdsPortPresenter();
  }
}
