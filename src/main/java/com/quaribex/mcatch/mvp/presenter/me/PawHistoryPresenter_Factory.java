/*
 * Creates a new PawHistoryPresenter on every get() call and fills its three dependencies.
 * newInstance() constructs the object, BasePresenter_MembersInjector sets the inherited lifecycle
 * provider and context, and PawHistoryPresenter_MembersInjector's static helper sets
 * meServiceImpl. The factory holds only providers and asks them for values when an instance is
 * requested.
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
public final class PawHistoryPresenter_Factory implements Factory<PawHistoryPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public PawHistoryPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  /**
   * Providers are read on each call rather than once, so every presenter gets whatever they return
   * at that moment. A null provider fails here with a NullPointerException.
   */
  @Override
  public PawHistoryPresenter get() {
    PawHistoryPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The subclass field is set after the base fields, the same order every factory in this
    // package uses.
    PawHistoryPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    return instance;
  }

  public static PawHistoryPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new PawHistoryPresenter_Factory(lifecycleProvider, contextProvider, meServiceImplProvider);
  }

  /**
   * Uses only the no-argument constructor; the fields stay unset until get() assigns them.
   */
  public static PawHistoryPresenter newInstance() {
    return new PawHistoryPresenter();
  }
}
