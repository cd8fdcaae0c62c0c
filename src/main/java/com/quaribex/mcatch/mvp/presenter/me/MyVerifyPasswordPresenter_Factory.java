/*
 * Creates a new MyVerifyPasswordPresenter on each get() call and wires in three dependencies.
 * newInstance() builds the bare object, and BasePresenter_MembersInjector sets the inherited
 * lifecycle provider and context. meServiceImpl is set through
 * MyVerifyPasswordPresenter_MembersInjector's static helper, which is the same code path used when
 * an existing instance is injected.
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
public final class MyVerifyPasswordPresenter_Factory implements Factory<MyVerifyPasswordPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public MyVerifyPasswordPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  /**
   * Each get() queries every provider once, so two presenters may or may not share a service,
   * depending on what the provider returns. A null provider fails here, not when the factory is
   * built.
   */
  @Override
  public MyVerifyPasswordPresenter get() {
    MyVerifyPasswordPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MyVerifyPasswordPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    return instance;
  }

  public static MyVerifyPasswordPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new MyVerifyPasswordPresenter_Factory(lifecycleProvider, contextProvider, meServiceImplProvider);
  }

  /**
   * The no-argument constructor leaves the presenter without dependencies, so use get() whenever a
   * ready-to-use instance is needed.
   */
  public static MyVerifyPasswordPresenter newInstance() {
    return new MyVerifyPasswordPresenter();
  }
}
