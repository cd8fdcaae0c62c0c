/*
 * Builds MyAdsPresenter objects for Dagger's Factory interface. get() creates a bare presenter
 * with newInstance(), then asks each of three providers once. The lifecycle provider and context
 * go to the base-class injector, and the MeServiceImpl goes to
 * MyAdsPresenter_MembersInjector.injectMeServiceImpl. create() is a static shortcut for the
 * constructor.
 */
package com.quaribex.mcatch.mvp.presenter.me;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.MeServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyAdsPresenter_Factory implements Factory<MyAdsPresenter> {
  /**
   * Held as unresolved providers, and each get() call asks them again for its own presenter.
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public MyAdsPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  @Override
  public MyAdsPresenter get() {
    // The constructor runs before injection, so it sees the service field unset.
    MyAdsPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // A throwing provider here ends get() without returning the instance.
    MyAdsPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    return instance;
  }

  public static MyAdsPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<MeServiceImpl> meServiceImplProvider) {
    return new MyAdsPresenter_Factory(lifecycleProvider, contextProvider, meServiceImplProvider);
  }

  public static MyAdsPresenter newInstance() {
    return new MyAdsPresenter();
  }
}
