/*
 * Builds QuestionPresenter objects for Dagger. get() calls the no-argument constructor, then fills
 * two base-presenter fields and the userServiceImpl field from the stored providers. The writes
 * reuse the static helpers of BasePresenter_MembersInjector and QuestionPresenter_MembersInjector,
 * so construction here and later injection set the fields the same way.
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
public final class QuestionPresenter_Factory implements Factory<QuestionPresenter> {
  /**
   * The providers are queried only inside get(), so each presenter receives what a provider
   * returns at that call, not a value fixed when the factory was built.
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<UserServiceImpl> userServiceImplProvider;

  public QuestionPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public QuestionPresenter get() {
    QuestionPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    QuestionPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static QuestionPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    return new QuestionPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Returns a bare presenter with none of the three fields set; a caller that uses it directly
   * must inject the fields itself.
   */
  public static QuestionPresenter newInstance() {
    return new QuestionPresenter();
  }
}
