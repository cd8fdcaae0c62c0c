/*
 * Builds MyChangeEmailPresenter objects for Dagger's Factory interface from three stored
 * providers. get() creates a bare presenter with newInstance() and passes the lifecycle provider
 * and context to the base-class injector. It then sets the MeServiceImpl through
 * MyChangeEmailPresenter_MembersInjector.injectMeServiceImpl. create() is a static shortcut for
 * the constructor, and nothing is resolved until get() runs.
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
public final class MyChangeEmailPresenter_Factory implements Factory<MyChangeEmailPresenter> {
  /**
   * Each get() call asks all three providers again, giving one set of values per presenter.
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public MyChangeEmailPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  @Override
  public MyChangeEmailPresenter get() {
    // The constructor runs before any field is injected, so it cannot use the me service.
    MyChangeEmailPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // If this provider throws, get() ends and the partly filled presenter is discarded.
    MyChangeEmailPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    return instance;
  }

  public static MyChangeEmailPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new MyChangeEmailPresenter_Factory(lifecycleProvider, contextProvider, meServiceImplProvider);
  }

  public static MyChangeEmailPresenter newInstance() {
    return new MyChangeEmailPresenter();
  }
}
