/*
 * Builds a fully wired HistoryLikePresenter for Dagger. get() creates the presenter with its
 * no-argument constructor, then sets the lifecycle provider and context through
 * BasePresenter_MembersInjector. It then sets the history, me and ads services through the static
 * setters of HistoryLikePresenter_MembersInjector. Since every field is assigned after
 * construction, none of them is available inside the presenter's constructor.
 */
package com.quaribex.mcatch.mvp.presenter.history;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
import com.quaribex.mcatch.service.impl.HistoryServiceImpl;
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
public final class HistoryLikePresenter_Factory implements Factory<HistoryLikePresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<HistoryServiceImpl> historyServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public final Provider<AdsServiceImpl> adsServiceImplProvider;

  public HistoryLikePresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HistoryServiceImpl> historyServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.historyServiceImplProvider = historyServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
    this.adsServiceImplProvider = adsServiceImplProvider;
  }

  @Override
  public HistoryLikePresenter get() {
    // A new presenter is created on every get() call; no instance is kept here.
    HistoryLikePresenter instance = newInstance();
    // Each provider is queried once per get(), base fields first, in the same order that
    // HistoryLikePresenter_MembersInjector.injectMembers uses.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    HistoryLikePresenter_MembersInjector.injectHistoryServiceImpl(instance, historyServiceImplProvider.get());
    HistoryLikePresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    HistoryLikePresenter_MembersInjector.injectAdsServiceImpl(instance, adsServiceImplProvider.get());
    return instance;
  }

  // Only stores the five providers; nothing is fetched from them until get().
  public static HistoryLikePresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<HistoryServiceImpl> historyServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    return new HistoryLikePresenter_Factory(lifecycleProvider, contextProvider, historyServiceImplProvider, meServiceImplProvider, adsServiceImplProvider);
  }

  // Returns an uninjected presenter. Code that calls this directly must supply all five fields
  // itself, for example through HistoryLikePresenter_MembersInjector.
  public static HistoryLikePresenter newInstance() {
    return new HistoryLikePresenter();
  }
}
