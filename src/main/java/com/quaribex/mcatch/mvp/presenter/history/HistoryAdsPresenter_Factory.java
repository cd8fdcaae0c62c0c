/*
 * Builds a fully wired HistoryAdsPresenter for Dagger. get() creates the presenter with its
 * no-argument constructor, then sets the two base-presenter fields through
 * BasePresenter_MembersInjector. It then sets the three service fields through the static setters
 * of HistoryAdsPresenter_MembersInjector. Because these fields are assigned only after
 * construction, the presenter's constructor sees all of them as null.
 */
package com.quaribex.mcatch.mvp.presenter.history;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.HistoryServiceImpl;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HistoryAdsPresenter_Factory implements Factory<HistoryAdsPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<HistoryServiceImpl> historyServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public HistoryAdsPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HistoryServiceImpl> historyServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.historyServiceImplProvider = historyServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
  }

  @Override
  public HistoryAdsPresenter get() {
    // Each get() call makes a new presenter; the factory keeps no instance between calls.
    HistoryAdsPresenter instance = newInstance();
    // Provider values are fetched here, once per get(), in the same order that
    // HistoryAdsPresenter_MembersInjector.injectMembers uses, with the base fields first.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    HistoryAdsPresenter_MembersInjector.injectHistoryServiceImpl(instance, historyServiceImplProvider.get());
    HistoryAdsPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    HistoryAdsPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImplProvider.get());
    return instance;
  }

  // Only wraps the five providers; none of them is queried until get() runs.
  public static HistoryAdsPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<HistoryServiceImpl> historyServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider) {
    return new HistoryAdsPresenter_Factory(lifecycleProvider, contextProvider, historyServiceImplProvider, meServiceImplProvider, homeServiceImplProvider);
  }

  // Constructs the presenter with no injection at all. A caller using this directly must set all
  // five fields itself, for example through HistoryAdsPresenter_MembersInjector.
  public static HistoryAdsPresenter newInstance() {
    return new HistoryAdsPresenter();
  }
}
