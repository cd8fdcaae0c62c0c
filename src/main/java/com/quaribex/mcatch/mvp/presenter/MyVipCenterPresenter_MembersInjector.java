/*
 * Fills the three injected fields of a MyVipCenterPresenter built elsewhere. injectMembers() reads
 * each stored provider once and writes the lifecycle provider and context through
 * BasePresenter_MembersInjector before writing the me service through the local static setter.
 * MyVipCenterPresenter_Factory calls the same static setter, so both construction and later
 * injection write meServiceImpl the same way.
 */
package com.quaribex.mcatch.mvp.presenter;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.MeServiceImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyVipCenterPresenter_MembersInjector implements MembersInjector<MyVipCenterPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  /**
   * Stores providers only; no dependency is resolved until injectMembers() runs.
   */
  public MyVipCenterPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  public static MembersInjector<MyVipCenterPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new MyVipCenterPresenter_MembersInjector(lifecycleProvider, contextProvider, meServiceImplProvider);
  }

  @Override
  public void injectMembers(MyVipCenterPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
  }

  /**
   * Assigns the field directly, so MyVipCenterPresenter.meServiceImpl has to remain non-private
   * and in this package for this to compile.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.MyVipCenterPresenter.meServiceImpl")
  public static void injectMeServiceImpl(MyVipCenterPresenter instance,
      MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }
}
