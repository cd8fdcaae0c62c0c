/*
 * Fills the fields of a MyVerifyPasswordPresenter that already exists. The three providers are
 * held until injectMembers runs, and each is read once per call. Inherited fields are set first
 * through BasePresenter_MembersInjector, then meServiceImpl through the static helper, which
 * MyVerifyPasswordPresenter_Factory also calls, so both routes assign that field the same way.
 */
package com.quaribex.mcatch.mvp.presenter.me;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.MeServiceImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyVerifyPasswordPresenter_MembersInjector implements MembersInjector<MyVerifyPasswordPresenter> {
  /**
   * Providers are stored unchecked, so a null one fails with a NullPointerException only when
   * injectMembers calls get() on it.
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public MyVerifyPasswordPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  public static MembersInjector<MyVerifyPasswordPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new MyVerifyPasswordPresenter_MembersInjector(
        lifecycleProvider, contextProvider, meServiceImplProvider);
  }

  /**
   * Injecting an instance again replaces all three fields with whatever the providers return at
   * that moment.
   */
  @Override
  public void injectMembers(MyVerifyPasswordPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
  }

  /**
   * Writes the field directly and stores null without complaint. meServiceImpl needs to stay
   * non-private and within this package for this assignment to compile.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.me.MyVerifyPasswordPresenter.meServiceImpl")
  public static void injectMeServiceImpl(MyVerifyPasswordPresenter instance,
      MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }
}
