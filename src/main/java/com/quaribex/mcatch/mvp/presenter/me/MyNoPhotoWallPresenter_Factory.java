/*
 * Creates a new MyNoPhotoWallPresenter on every get() call and fills its fields from three
 * providers. get() builds the object through newInstance() and sets the inherited lifecycle
 * provider and context via BasePresenter_MembersInjector. It then sets meServiceImpl by reusing
 * the static helper of MyNoPhotoWallPresenter_MembersInjector, so both classes write that field
 * through one code path.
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
public final class MyNoPhotoWallPresenter_Factory implements Factory<MyNoPhotoWallPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public MyNoPhotoWallPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  /**
   * Each provider is queried on every call rather than once at construction, so every presenter
   * receives whatever the providers return at that moment. A null provider fails here with a
   * NullPointerException.
   */
  @Override
  public MyNoPhotoWallPresenter get() {
    MyNoPhotoWallPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MyNoPhotoWallPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    return instance;
  }

  public static MyNoPhotoWallPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new MyNoPhotoWallPresenter_Factory(lifecycleProvider, contextProvider, meServiceImplProvider);
  }

  /**
   * Uses only the no-argument constructor, so the presenter has none of its dependencies until
   * get() injects them.
   */
  public static MyNoPhotoWallPresenter newInstance() {
    return new MyNoPhotoWallPresenter();
  }
}
