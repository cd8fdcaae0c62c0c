/*
 * Builds ResetPasswordPresenter objects on demand: get calls the no-argument constructor, then
 * fills fields from four providers held since construction. The lifecycle provider and context are
 * set through BasePresenter_MembersInjector, and the two service fields through the static setters
 * of ResetPasswordPresenter_MembersInjector, so this factory and that injector write the same
 * fields in the same order. Each get call returns a new presenter and queries every provider once
 * for it.
 */
package com.quaribex.mcatch.mvp.presenter.me;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.UserServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public final Provider<UserServiceImpl> userServiceImplProvider;

  public ResetPasswordPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    // The constructor runs before any field is set, so it cannot rely on the context or the
    // services; they are filled only after it returns.
    ResetPasswordPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ResetPasswordPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    ResetPasswordPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them, so creating the factory resolves no dependency.
   */
  public static ResetPasswordPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ResetPasswordPresenter_Factory(
        lifecycleProvider, contextProvider, meServiceImplProvider, userServiceImplProvider);
  }

  /**
   * Gives callers a bare presenter with no injected fields set.
   */
  public static ResetPasswordPresenter newInstance() {
    return new ResetPasswordPresenter();
  }
}
