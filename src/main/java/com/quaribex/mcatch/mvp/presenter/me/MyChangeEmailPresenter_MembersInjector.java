/*
 * Fills the injectable fields of a MyChangeEmailPresenter that something else has already
 * constructed, using three providers. injectMembers asks each provider for a value at the moment
 * it runs. It passes the lifecycle provider and context to BasePresenter_MembersInjector for the
 * inherited fields, then sets meServiceImpl through the static helper at the bottom, which callers
 * can also use on its own.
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
public final class MyChangeEmailPresenter_MembersInjector implements MembersInjector<MyChangeEmailPresenter> {
  /**
   * The providers are kept exactly as passed in, with no null check. A null provider therefore
   * only fails, with a NullPointerException, once injectMembers calls get() on it.
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public MyChangeEmailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  public static MembersInjector<MyChangeEmailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new MyChangeEmailPresenter_MembersInjector(
        lifecycleProvider, contextProvider, meServiceImplProvider);
  }

  @Override
  public void injectMembers(MyChangeEmailPresenter instance) {
    // The inherited base-presenter fields are set before the subclass field, the same order the
    // factories' get() methods in this package follow.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
  }

  /**
   * Assigns the field directly, so meServiceImpl must not be private and must stay reachable from
   * this package. Calling it again replaces any value already there.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.me.MyChangeEmailPresenter.meServiceImpl")
  public static void injectMeServiceImpl(MyChangeEmailPresenter instance,
      MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }
}
