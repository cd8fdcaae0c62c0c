/*
 * Builds injected ProfilePresenter instances. get() constructs an unfilled presenter through
 * newInstance() and assigns the lifecycle provider and context through the base presenter's
 * setters. It then assigns userServiceImpl through ProfilePresenter_MembersInjector. The three
 * stored providers are queried again on every get() call, which returns a new presenter each time.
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
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  // Kept exactly as passed in, with no null check. A null provider fails only when get() calls it.
  public final Provider<UserServiceImpl> userServiceImplProvider;

  public ProfilePresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Returned without dependencies. The three assignments below must all run before the presenter
    // is usable by callers.
    ProfilePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Reuses the injector's static setter, so the userServiceImpl field is written the same way on
    // both paths.
    ProfilePresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static ProfilePresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    // Static equivalent of the constructor, with no checks on its arguments.
    return new ProfilePresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  public static ProfilePresenter newInstance() {
    return new ProfilePresenter();
  }
}
