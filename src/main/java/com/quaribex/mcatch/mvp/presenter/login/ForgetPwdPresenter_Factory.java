/*
 * Creates injected ForgetPwdPresenter instances. get() builds an empty presenter through
 * newInstance(), writes its lifecycle provider and context through the base presenter's setters,
 * and then writes userServiceImpl through ForgetPwdPresenter_MembersInjector. Every get() call
 * queries the three stored providers again and returns a new presenter.
 */
package com.quaribex.mcatch.mvp.presenter.login;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.UserServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  // Stored as given, with no null check. A null provider surfaces only when get() calls it.
  public final Provider<UserServiceImpl> userServiceImplProvider;

  public ForgetPwdPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    // The presenter is created without dependencies, and the next three lines fill every
    // injectable field before it is returned.
    ForgetPwdPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Shares the injector's static setter, so the userServiceImpl assignment is written once for
    // both injection paths.
    ForgetPwdPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static ForgetPwdPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    // Static shortcut to the constructor. It does not validate the providers.
    return new ForgetPwdPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  public static ForgetPwdPresenter newInstance() {
    return new ForgetPwdPresenter();
  }
}
