/*
 * Produces MyVipCenterPresenter instances. The three providers are stored up front, and each get()
 * builds a new presenter with its no-argument constructor. It then sets the two base-class fields
 * and the me-service field from one provider call each. Base fields go first through
 * BasePresenter_MembersInjector, and the service field goes through the static setter of
 * MyVipCenterPresenter_MembersInjector, which this class shares with that injector.
 */
package com.quaribex.mcatch.mvp.presenter;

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
public final class MyVipCenterPresenter_Factory implements Factory<MyVipCenterPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public MyVipCenterPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  /**
   * Each call yields a distinct presenter, though the injected values may be shared if a provider
   * hands back the same object.
   */
  @Override
  public MyVipCenterPresenter get() {
    MyVipCenterPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MyVipCenterPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    return instance;
  }

  public static MyVipCenterPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new MyVipCenterPresenter_Factory(lifecycleProvider, contextProvider, meServiceImplProvider);
  }

  /**
   * Returns an uninjected presenter; callers that use it directly must supply the three fields
   * themselves.
   */
  public static MyVipCenterPresenter newInstance() {
    return new MyVipCenterPresenter();
  }
}
