/*
 * Sets the dependencies of a ProfilePresenter that already exists. injectMembers asks each of the
 * three providers for a value. It writes the base presenter's lifecycle provider and context
 * first, then writes userServiceImpl through the static setter below.
 * ProfilePresenter_Factory.get() calls the same setter. The setter assigns the field directly, so
 * the field must be visible from this package.
 */
package com.quaribex.mcatch.mvp.presenter.login;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.UserServiceImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  // Queried on each injectMembers call, so a second injection replaces the service with whatever
  // the provider returns then.
  public final Provider<UserServiceImpl> userServiceImplProvider;

  public ProfilePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ProfilePresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // Assignments follow provider order. If a later provider throws, the earlier fields are
    // already written.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  // Direct field assignment that stores a null service as given. The annotation records the field
  // it writes.
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.login.ProfilePresenter.userServiceImpl")
  public static void injectUserServiceImpl(ProfilePresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
