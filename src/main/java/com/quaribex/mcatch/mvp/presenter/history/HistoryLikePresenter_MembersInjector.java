/*
 * Fills the injectable fields of an existing HistoryLikePresenter from five Dagger providers held
 * since construction. injectMembers fetches one value from each provider per call. It hands the
 * lifecycle provider and context to BasePresenter_MembersInjector, since those fields belong to
 * the base presenter. It then sets the history, me and ads services through the static setters
 * below. HistoryLikePresenter_Factory calls the same setters after creating a presenter, so both
 * routes write the same fields.
 */
package com.quaribex.mcatch.mvp.presenter.history;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
import com.quaribex.mcatch.service.impl.HistoryServiceImpl;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HistoryLikePresenter_MembersInjector implements MembersInjector<HistoryLikePresenter> {
  // Queried afresh on each injectMembers call, so sharing of the LifecycleProvider between
  // presenters is decided by the binding behind this provider, not here.
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<HistoryServiceImpl> historyServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public final Provider<AdsServiceImpl> adsServiceImplProvider;

  public HistoryLikePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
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

  // Behaves like the constructor but returns the MembersInjector interface, exposing only
  // injectMembers to callers.
  public static MembersInjector<HistoryLikePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<HistoryServiceImpl> historyServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    return new HistoryLikePresenter_MembersInjector(lifecycleProvider, contextProvider, historyServiceImplProvider, meServiceImplProvider, adsServiceImplProvider);
  }

  // Base fields go first, then history, me and ads services, matching the factory's get(). Values
  // are stored without any null check. Calling this again on the same presenter replaces every
  // field with new provider values.
  @Override
  public void injectMembers(HistoryLikePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectHistoryServiceImpl(instance, historyServiceImplProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
    injectAdsServiceImpl(instance, adsServiceImplProvider.get());
  }

  // Assigns the field directly, so historyServiceImpl must be reachable from this package, and a
  // null instance throws NullPointerException. The annotation names the fully qualified field this
  // setter targets.
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.history.HistoryLikePresenter.historyServiceImpl")
  public static void injectHistoryServiceImpl(HistoryLikePresenter instance,
      HistoryServiceImpl historyServiceImpl) {
    instance.historyServiceImpl = historyServiceImpl;
  }

  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.history.HistoryLikePresenter.meServiceImpl")
  public static void injectMeServiceImpl(HistoryLikePresenter instance,
      MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }

  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.history.HistoryLikePresenter.adsServiceImpl")
  public static void injectAdsServiceImpl(HistoryLikePresenter instance,
      AdsServiceImpl adsServiceImpl) {
    instance.adsServiceImpl = adsServiceImpl;
  }
}
