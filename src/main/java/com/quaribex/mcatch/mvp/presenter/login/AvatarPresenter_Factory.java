/*
 * Produces injected AvatarPresenter instances. get() builds a bare presenter through newInstance()
 * and assigns its lifecycle provider and context through the base presenter's setters. It then
 * assigns userServiceImpl through AvatarPresenter_MembersInjector. The three providers are kept
 * from construction, and each is asked for a value on every get() call.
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
public final class AvatarPresenter_Factory implements Factory<AvatarPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  // Supplies the one dependency specific to this presenter. Like the other two providers, it is
  // stored without a null check.
  public final Provider<UserServiceImpl> userServiceImplProvider;

  public AvatarPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public AvatarPresenter get() {
    // A fresh presenter on every call. Its fields stay unset until the three assignments below
    // run.
    AvatarPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Uses the injector's static setter, so construction and later member injection write
    // userServiceImpl the same way.
    AvatarPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  // Static entry point that does the same as calling the constructor.
  public static AvatarPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    return new AvatarPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  public static AvatarPresenter newInstance() {
    return new AvatarPresenter();
  }
}
