/*
 * Builds a ready-to-use HomeFragmentPresenter. The four providers are stored when the factory is
 * constructed. Each get() call then makes a new presenter through its no-argument constructor and
 * fills its fields with one value pulled from every provider. The two base-class fields (lifecycle
 * provider and context) are set through BasePresenter_MembersInjector before the two service
 * fields are set through HomeFragmentPresenter_MembersInjector, so the base part of the object is
 * filled first.
 */
package com.quaribex.mcatch.mvp.presenter;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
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
public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
  /**
   * The providers are kept rather than their values, so nothing is resolved until get() runs, and
   * each get() asks every provider once.
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public HomeFragmentPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    // The bare presenter from newInstance() has received none of its injected values; the four
    // calls below supply them.
    HomeFragmentPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    HomeFragmentPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImplProvider.get());
    HomeFragmentPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    return instance;
  }

  /**
   * Static counterpart to the constructor with the same parameter order; the four provider types
   * differ, so passing them in a swapped order fails to compile.
   */
  public static HomeFragmentPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new HomeFragmentPresenter_Factory(lifecycleProvider, contextProvider, homeServiceImplProvider, meServiceImplProvider);
  }

  public static HomeFragmentPresenter newInstance() {
    return new HomeFragmentPresenter();
  }
}
