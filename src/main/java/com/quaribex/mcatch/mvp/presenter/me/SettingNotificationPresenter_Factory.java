/*
 * Supplies new SettingNotificationPresenter instances: get calls the no-argument constructor, then
 * sets the inherited lifecycle provider and context via BasePresenter_MembersInjector and the
 * MeServiceImpl field via the static setter of SettingNotificationPresenter_MembersInjector. The
 * three providers are fixed at construction and each is queried once per get call, so two calls
 * yield two presenters whose service objects are shared or not depending on how that provider is
 * bound.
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingNotificationPresenter_Factory
    implements Factory<SettingNotificationPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public SettingNotificationPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  @Override
  public SettingNotificationPresenter get() {
    SettingNotificationPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Calls the injector's static setter, so no SettingNotificationPresenter_MembersInjector
    // object is needed here.
    SettingNotificationPresenter_MembersInjector.injectMeServiceImpl(
        instance, meServiceImplProvider.get());
    return instance;
  }

  public static SettingNotificationPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new SettingNotificationPresenter_Factory(
        lifecycleProvider, contextProvider, meServiceImplProvider);
  }

  /**
   * The returned presenter's injected fields are still unset; a caller using it directly must fill
   * them itself.
   */
  public static SettingNotificationPresenter newInstance() {
    return new SettingNotificationPresenter();
  }
}
