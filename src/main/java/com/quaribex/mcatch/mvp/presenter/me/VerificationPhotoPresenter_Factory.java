/*
 * Creates VerificationPhotoPresenter instances with their dependencies in place. get builds the
 * object through newInstance, then sets the inherited lifecycle provider and context through
 * BasePresenter_MembersInjector and the MeServiceImpl through the static setter of
 * VerificationPhotoPresenter_MembersInjector. The providers come in through create or the
 * constructor and are queried once per get call, so every call produces a separate presenter.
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
public final class VerificationPhotoPresenter_Factory
    implements Factory<VerificationPhotoPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public VerificationPhotoPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  @Override
  public VerificationPhotoPresenter get() {
    // Construction comes first and injection after, so the presenter's constructor sees none of
    // the injected values.
    VerificationPhotoPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Reuses the injector's setter, so this factory and the injector fill the field the same way.
    VerificationPhotoPresenter_MembersInjector.injectMeServiceImpl(
        instance, meServiceImplProvider.get());
    return instance;
  }

  public static VerificationPhotoPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new VerificationPhotoPresenter_Factory(
        lifecycleProvider, contextProvider, meServiceImplProvider);
  }

  /**
   * Yields a presenter with no injected fields; only get fills them.
   */
  public static VerificationPhotoPresenter newInstance() {
    return new VerificationPhotoPresenter();
  }
}
