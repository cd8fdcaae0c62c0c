/*
 * Builds fully wired HomeUserListPresenter objects. get() makes a bare presenter through
 * newInstance() and then asks each of the four stored providers for one value. The lifecycle
 * provider and context are written through the base presenter's setters, and the two services go
 * through the static setters in HomeUserListPresenter_MembersInjector. The providers are kept from
 * construction and queried again on every get() call, so whether the services are shared between
 * presenters depends on how each provider was built.
 */
package com.quaribex.mcatch.mvp.presenter.home;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeUserListPresenter_Factory implements Factory<HomeUserListPresenter> {
  // Supplies the base presenter's lifecycle field. The constructor stores it without a null check,
  // so a null provider only fails once get() runs.
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public HomeUserListPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  @Override
  public HomeUserListPresenter get() {
    // Each call creates a new presenter, because this class caches no instance.
    HomeUserListPresenter instance = newInstance();
    // The base presenter fields are assigned first, then the subclass services. All four are set
    // before the instance is returned, so a caller never receives a half-filled presenter unless a
    // provider throws.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Calls the injector's static setter, so the field assignment code is shared with later member
    // injection.
    HomeUserListPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImplProvider.get());
    HomeUserListPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    return instance;
  }

  public static HomeUserListPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new HomeUserListPresenter_Factory(lifecycleProvider, contextProvider, homeServiceImplProvider, meServiceImplProvider);
  }

  // Returns a presenter whose injectable fields are all still unset. Only get() fills them.
  public static HomeUserListPresenter newInstance() {
    return new HomeUserListPresenter();
  }
}
