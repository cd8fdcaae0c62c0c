/*
 * Creates HomeReportReasonPresenter objects with three dependencies: the base presenter's
 * lifecycle provider and context, plus a home service. get() builds the presenter with no
 * arguments and then injects the three values in that order. It takes each value from its Provider
 * only at that moment, and every call returns a new presenter.
 */
package com.quaribex.mcatch.mvp.presenter.home;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;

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
public final class HomeReportReasonPresenter_Factory implements Factory<HomeReportReasonPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public HomeReportReasonPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<HomeServiceImpl> homeServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
  }

  @Override
  public HomeReportReasonPresenter get() {
    // The presenter is built empty, so its constructor cannot use any of the three fields; they
    // stay null until the calls that follow.
    HomeReportReasonPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Calls the injector's static setter, so this factory and
    // HomeReportReasonPresenter_MembersInjector write the field the same way.
    HomeReportReasonPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImplProvider.get());
    return instance;
  }

  public static HomeReportReasonPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider) {
    return new HomeReportReasonPresenter_Factory(lifecycleProvider, contextProvider, homeServiceImplProvider);
  }

  public static HomeReportReasonPresenter newInstance() {
    return new HomeReportReasonPresenter();
  }
}
