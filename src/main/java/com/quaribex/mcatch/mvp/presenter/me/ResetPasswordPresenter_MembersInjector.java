/*
 * Injects four dependencies into a ResetPasswordPresenter that already exists. Each injectMembers
 * call pulls one value from each provider: the lifecycle provider and context are handed to
 * BasePresenter_MembersInjector for the inherited fields, and the MeServiceImpl and
 * UserServiceImpl are written by this class's own static setters. ResetPasswordPresenter_Factory
 * calls those same setters after it constructs a presenter, so both paths fill the same four
 * fields, and a field added here must also be set in the factory's get.
 */
package com.quaribex.mcatch.mvp.presenter.me;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.UserServiceImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ResetPasswordPresenter_MembersInjector implements MembersInjector<ResetPasswordPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public final Provider<UserServiceImpl> userServiceImplProvider;

  public ResetPasswordPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Values are resolved only later, once per injectMembers call, not when the injector is created.
   */
  public static MembersInjector<ResetPasswordPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ResetPasswordPresenter_MembersInjector(
        lifecycleProvider, contextProvider, meServiceImplProvider, userServiceImplProvider);
  }

  @Override
  public void injectMembers(ResetPasswordPresenter instance) {
    // Base-class fields are filled before the subclass's own, the same order the factory's get
    // uses.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.me.ResetPasswordPresenter.meServiceImpl")
  public static void injectMeServiceImpl(ResetPasswordPresenter instance,
      MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }

  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.me.ResetPasswordPresenter.userServiceImpl")
  public static void injectUserServiceImpl(ResetPasswordPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
