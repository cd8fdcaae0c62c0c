/*
 * Injects dependencies into a MyNoPhotoWallPresenter created elsewhere, for cases where
 * construction and injection happen separately. The three providers are held until injectMembers
 * runs, and each is read once per call. The lifecycle provider and context go to the base
 * presenter's injector first, then meServiceImpl is assigned. MyNoPhotoWallPresenter_Factory calls
 * the static injectMeServiceImpl directly, so changing how that field is set affects both paths.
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
public final class MyNoPhotoWallPresenter_MembersInjector implements MembersInjector<MyNoPhotoWallPresenter> {
  /**
   * No null check happens here, so a missing provider only surfaces when injectMembers calls get()
   * on it.
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public MyNoPhotoWallPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  public static MembersInjector<MyNoPhotoWallPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new MyNoPhotoWallPresenter_MembersInjector(
        lifecycleProvider, contextProvider, meServiceImplProvider);
  }

  /**
   * Every call pulls fresh values from the providers and overwrites the three fields. Injecting
   * the same presenter twice therefore replaces its earlier dependencies rather than keeping them.
   */
  @Override
  public void injectMembers(MyNoPhotoWallPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
  }

  /**
   * Writes straight to the field, which requires meServiceImpl to be non-private and visible from
   * this package.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.me.MyNoPhotoWallPresenter.meServiceImpl")
  public static void injectMeServiceImpl(MyNoPhotoWallPresenter instance,
      MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }
}
