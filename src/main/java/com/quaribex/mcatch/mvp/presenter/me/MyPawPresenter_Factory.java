/*
 * Creates a new MyPawPresenter on each get() call and wires in four dependencies. The lifecycle
 * provider and context are inherited base-presenter fields set through
 * BasePresenter_MembersInjector. meServiceImpl and adsServiceImpl belong to MyPawPresenter and are
 * set through the static helpers of MyPawPresenter_MembersInjector. The factory only holds
 * providers and asks them for values when an instance is requested.
 */
package com.quaribex.mcatch.mvp.presenter.me;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyPawPresenter_Factory implements Factory<MyPawPresenter> {
  /**
   * The four providers are stored without checks, and a null one fails only when get()
   * dereferences it.
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public final Provider<AdsServiceImpl> adsServiceImplProvider;

  public MyPawPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<MeServiceImpl> meServiceImplProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
    this.adsServiceImplProvider = adsServiceImplProvider;
  }

  /**
   * Order matters only in that the base fields come first and the two service fields follow. Each
   * provider's get() is called once per presenter built, so two presenters from this factory may
   * or may not share a service, depending on the provider.
   */
  @Override
  public MyPawPresenter get() {
    MyPawPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MyPawPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    // adsServiceImpl is the one dependency this presenter has beyond the three shared by the other
    // presenters in this package, so adding or removing it means changing both the constructor
    // list and this line.
    MyPawPresenter_MembersInjector.injectAdsServiceImpl(instance, adsServiceImplProvider.get());
    return instance;
  }

  public static MyPawPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    return new MyPawPresenter_Factory(lifecycleProvider, contextProvider, meServiceImplProvider, adsServiceImplProvider);
  }

  /**
   * Relies on a no-argument constructor and leaves every field unset until get() fills it in.
   */
  public static MyPawPresenter newInstance() {
    return new MyPawPresenter();
  }
}
