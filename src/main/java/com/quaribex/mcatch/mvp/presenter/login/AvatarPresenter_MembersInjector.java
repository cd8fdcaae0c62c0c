/*
 * Injects the fields of an existing AvatarPresenter. injectMembers takes one value from each of
 * the three providers: it writes the lifecycle provider and context through the base presenter's
 * setters, then writes userServiceImpl through its own static setter.
 * AvatarPresenter_Factory.get() calls that setter as well, so it is the single place where this
 * field is assigned. The field is written directly and so must be visible from this package.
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
public final class AvatarPresenter_MembersInjector implements MembersInjector<AvatarPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  // Read on every injectMembers call, so repeated injection replaces the previous service with the
  // provider's current value.
  public final Provider<UserServiceImpl> userServiceImplProvider;

  public AvatarPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<AvatarPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new AvatarPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  @Override
  public void injectMembers(AvatarPresenter instance) {
    // The providers are read in order. If one throws, the fields already written stay on the
    // instance.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  // Plain field write without a null check. The annotation records which presenter field it
  // targets.
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.login.AvatarPresenter.userServiceImpl")
  public static void injectUserServiceImpl(AvatarPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
