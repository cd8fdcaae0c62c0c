/*
 * Injects dependencies into a ForgetPwdPresenter that was created elsewhere. injectMembers asks
 * each of the three providers for a value, sets the base presenter's lifecycle provider and
 * context, and then sets userServiceImpl through the static setter below.
 * ForgetPwdPresenter_Factory.get() calls that setter too. The assignment touches the presenter's
 * field directly, so the field must be visible from this package.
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
public final class ForgetPwdPresenter_MembersInjector implements MembersInjector<ForgetPwdPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  // Read again on each injectMembers call. Injecting twice swaps in whatever service the provider
  // returns the second time.
  public final Provider<UserServiceImpl> userServiceImplProvider;

  public ForgetPwdPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<ForgetPwdPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ForgetPwdPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  @Override
  public void injectMembers(ForgetPwdPresenter instance) {
    // Fields are written in provider order. If a provider throws, the fields set before it remain
    // assigned.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  // Assigns the field directly and stores a null service unchanged. The annotation names the field
  // being written.
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.login.ForgetPwdPresenter.userServiceImpl")
  public static void injectUserServiceImpl(ForgetPwdPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
