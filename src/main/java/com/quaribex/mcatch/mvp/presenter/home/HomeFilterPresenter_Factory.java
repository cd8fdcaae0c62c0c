/*
 * Builds HomeFilterPresenter objects for Dagger. get() first creates a bare presenter with its
 * no-argument constructor. It then sets the lifecycle provider and context fields declared on the
 * base presenter, and finally the home and user service fields. The constructor only stores the
 * four Provider fields; each is resolved with one get() call every time a presenter is requested.
 * The static methods of BasePresenter_MembersInjector and HomeFilterPresenter_MembersInjector do
 * the field writes, so this route and the members injector write fields the same way.
 */
package com.quaribex.mcatch.mvp.presenter.home;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;
import com.quaribex.mcatch.service.impl.UserServiceImpl;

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
public final class HomeFilterPresenter_Factory implements Factory<HomeFilterPresenter> {
  // Asked for a value again on every get(), so whether two presenters share one lifecycle provider
  // depends on how this provider was bound.
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public final Provider<UserServiceImpl> userServiceImplProvider;

  public HomeFilterPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public HomeFilterPresenter get() {
    // The presenter is built before any injection happens, so its constructor sees null in all
    // four fields and cannot use them.
    HomeFilterPresenter instance = newInstance();
    // Base-class fields are written before subclass fields. If any provider throws, the exception
    // leaves get() and the partly filled presenter is never returned.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    HomeFilterPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImplProvider.get());
    HomeFilterPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static HomeFilterPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new HomeFilterPresenter_Factory(lifecycleProvider, contextProvider, homeServiceImplProvider, userServiceImplProvider);
  }

  public static HomeFilterPresenter newInstance() {
    return new HomeFilterPresenter();
  }
}
