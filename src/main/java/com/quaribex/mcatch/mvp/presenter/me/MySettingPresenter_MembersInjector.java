/*
 * Injects dependencies into a MySettingPresenter built elsewhere. injectMembers reads the three
 * stored providers in turn, gives the lifecycle provider and context to the base presenter's
 * injector, and then assigns meServiceImpl. MySettingPresenter_Factory calls the static
 * injectMeServiceImpl directly, so the two classes share how that field is filled.
 */
package com.quaribex.mcatch.mvp.presenter.me;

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
public final class MySettingPresenter_MembersInjector implements MembersInjector<MySettingPresenter> {
  /**
   * No validation happens when the providers are stored, so a null provider goes unnoticed until
   * injectMembers runs.
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public MySettingPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  public static MembersInjector<MySettingPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new MySettingPresenter_MembersInjector(
        lifecycleProvider, contextProvider, meServiceImplProvider);
  }

  /**
   * Calling this a second time on the same instance pulls new values and replaces the earlier
   * ones.
   */
  @Override
  public void injectMembers(MySettingPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
  }

  /**
   * Assigns the field without any check, so a null service is stored as is. meServiceImpl must
   * remain non-private and within this package.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.me.MySettingPresenter.meServiceImpl")
  public static void injectMeServiceImpl(MySettingPresenter instance, MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }
}
