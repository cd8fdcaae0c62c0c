/*
 * Supplies injected LoginPresenter instances. get() builds a bare presenter with newInstance(),
 * sets its lifecycle provider and context through the base presenter's setters, and then sets
 * userServiceImpl through LoginPresenter_MembersInjector. The three providers are held from
 * construction and read once per get() call, and each call returns a separate presenter.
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
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  // The only dependency specific to this presenter. It is stored without a null check, like the
  // others.
  public final Provider<UserServiceImpl> userServiceImplProvider;

  public LoginPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public LoginPresenter get() {
    // No caching happens here, so each get() yields a distinct presenter whose fields are unset
    // until the assignments below run.
    LoginPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Delegates to the injector's static setter so both injection routes assign this field the
    // same way.
    LoginPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    // Same effect as calling the constructor, offered as a static entry point.
    return new LoginPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
