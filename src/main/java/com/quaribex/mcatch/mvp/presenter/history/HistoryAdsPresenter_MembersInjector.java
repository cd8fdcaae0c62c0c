/*
 * Fills the injectable fields of an existing HistoryAdsPresenter from five Dagger providers stored
 * at construction. injectMembers takes one value from each provider per call. It passes the
 * lifecycle provider and context to BasePresenter_MembersInjector, because those fields live on
 * the base presenter. It then passes the history, me and home services to the static setters
 * below. HistoryAdsPresenter_Factory reuses those same static setters after creating a presenter
 * itself, so both paths write the same three fields.
 */
package com.quaribex.mcatch.mvp.presenter.history;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.HistoryServiceImpl;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;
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
public final class HistoryAdsPresenter_MembersInjector implements MembersInjector<HistoryAdsPresenter> {
  // Queried again on every injectMembers call rather than once, so whether presenters share a
  // LifecycleProvider depends on the binding behind this provider.
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<HistoryServiceImpl> historyServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public HistoryAdsPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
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

  // Same as the constructor, but typed as the MembersInjector interface so callers see only
  // injectMembers.
  public static MembersInjector<HistoryAdsPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<HistoryServiceImpl> historyServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider) {
    return new HistoryAdsPresenter_MembersInjector(lifecycleProvider, contextProvider, historyServiceImplProvider, meServiceImplProvider, homeServiceImplProvider);
  }

  // The order is base fields first, then history, me and home services, matching the factory's
  // get(). No null check is made, so whatever a provider returns is stored. A presenter injected
  // twice simply has its fields overwritten with fresh provider values.
  @Override
  public void injectMembers(HistoryAdsPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectHistoryServiceImpl(instance, historyServiceImplProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
    injectHomeServiceImpl(instance, homeServiceImplProvider.get());
  }

  // Assigns the field directly, which requires historyServiceImpl to be visible from this package;
  // a null instance throws NullPointerException. The annotation names the fully qualified field
  // written here.
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.history.HistoryAdsPresenter.historyServiceImpl")
  public static void injectHistoryServiceImpl(HistoryAdsPresenter instance,
      HistoryServiceImpl historyServiceImpl) {
    instance.historyServiceImpl = historyServiceImpl;
  }

  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.history.HistoryAdsPresenter.meServiceImpl")
  public static void injectMeServiceImpl(HistoryAdsPresenter instance,
      MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }

  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.history.HistoryAdsPresenter.homeServiceImpl")
  public static void injectHomeServiceImpl(HistoryAdsPresenter instance,
      HomeServiceImpl homeServiceImpl) {
    instance.homeServiceImpl = homeServiceImpl;
  }
}
