/*
 * Fills the lifecycle provider, context and MeServiceImpl fields of an existing MyAdsPresenter.
 * injectMeMembers() asks each of its three providers once per call. It writes base-class fields
 * first through the shared base injector, then the me service through the static setter.
 * MyAdsPresenter_Factory also uses that setter when it builds a new presenter.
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
public final class MyAdsPresenter_MembersInjector implements MembersInjector<MyAdsPresenter> {
  /**
   * Held unresolved until injectMembers() runs.
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public MyAdsPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  public static MembersInjector<MyAdsPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new MyAdsPresenter_MembersInjector(lifecycleProvider, contextProvider, meServiceImplProvider);
  }

  @Override
  public void injectMembers(MyAdsPresenter instance) {
    // No rollback: if a later provider throws, earlier fields stay written.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
  }

  /**
   * Direct assignment without checks, so the field must stay visible to this package. The
   * annotation string names the field written.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.me.MyAdsPresenter.meServiceImpl")
  public static void injectMeServiceImpl(MyAdsPresenter instance, MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }
}
