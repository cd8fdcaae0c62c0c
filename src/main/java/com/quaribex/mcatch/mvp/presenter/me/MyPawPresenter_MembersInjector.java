/*
 * Injects four fields into a MyPawPresenter that already exists. injectMembers reads each stored
 * provider once, sets the inherited lifecycle provider and context through
 * BasePresenter_MembersInjector, then assigns meServiceImpl and adsServiceImpl. The two static
 * helpers are also called by MyPawPresenter_Factory, so both the factory path and the injector
 * path write these fields in the same way.
 */
package com.quaribex.mcatch.mvp.presenter.me;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyPawPresenter_MembersInjector implements MembersInjector<MyPawPresenter> {
  /**
   * The providers are kept as given, and a null one surfaces as a NullPointerException only at
   * injection time.
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public final Provider<AdsServiceImpl> adsServiceImplProvider;

  public MyPawPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
    this.adsServiceImplProvider = adsServiceImplProvider;
  }

  public static MembersInjector<MyPawPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    return new MyPawPresenter_MembersInjector(
        lifecycleProvider, contextProvider, meServiceImplProvider, adsServiceImplProvider);
  }

  /**
   * Running this again on the same presenter asks all four providers for new values and overwrites
   * whatever was set before.
   */
  @Override
  public void injectMembers(MyPawPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
    // The ads service is assigned last. Nothing here reads the fields between steps, so the
    // presenter is only complete once this line has run.
    injectAdsServiceImpl(instance, adsServiceImplProvider.get());
  }

  /**
   * Direct field assignment, so meServiceImpl must not be private and must stay accessible from
   * this package.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.me.MyPawPresenter.meServiceImpl")
  public static void injectMeServiceImpl(MyPawPresenter instance, MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }

  /**
   * Same rule as the helper above: adsServiceImpl is written directly and needs package-level
   * access. A null argument is stored as is, without any check.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.me.MyPawPresenter.adsServiceImpl")
  public static void injectAdsServiceImpl(MyPawPresenter instance,
      AdsServiceImpl adsServiceImpl) {
    instance.adsServiceImpl = adsServiceImpl;
  }
}
