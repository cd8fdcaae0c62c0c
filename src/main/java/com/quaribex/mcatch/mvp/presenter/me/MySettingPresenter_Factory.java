/*
 * Creates a new MySettingPresenter on every get() call and fills in three dependencies. The
 * inherited lifecycle provider and context are set through BasePresenter_MembersInjector.
 * meServiceImpl is then set by reusing MySettingPresenter_MembersInjector's static helper, which
 * keeps the factory and the injector writing that field identically.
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
public final class MySettingPresenter_Factory implements Factory<MySettingPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public MySettingPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  /**
   * The providers are read on every call, not cached, so each new presenter gets whatever they
   * return at that moment. A null provider throws a NullPointerException here.
   */
  @Override
  public MySettingPresenter get() {
    MySettingPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MySettingPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    return instance;
  }

  public static MySettingPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new MySettingPresenter_Factory(lifecycleProvider, contextProvider, meServiceImplProvider);
  }

  /**
   * Constructs the presenter with no arguments, which means all of its dependencies arrive later
   * through field assignment.
   */
  public static MySettingPresenter newInstance() {
    return new MySettingPresenter();
  }
}
