/*
 * Fills the lifecycleProvider and context fields of a BasePresenter after it has been built.
 * injectMembers() pulls one value from each Provider held since construction and writes it through
 * the static inject methods. Those methods assign the fields directly, so the fields must stay
 * non-private and keep their names.
 */
package com.bribenex.base.presenter;

import android.content.Context;

import com.bribenex.base.presenter.view.BaseView;
import com.trello.rxlifecycle3.LifecycleProvider;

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
public final class BasePresenter_MembersInjector<T extends BaseView> implements MembersInjector<BasePresenter<T>> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public BasePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static <T extends BaseView> MembersInjector<BasePresenter<T>> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider) {
    return new BasePresenter_MembersInjector<T>(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(BasePresenter<T> instance) {
    // Each injection calls get() afresh, so an unscoped provider gives every presenter its own
    // instance. The lifecycle provider is set before the context.
    injectLifecycleProvider(instance, lifecycleProvider.get());
    injectContext(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.bribenex.base.presenter.BasePresenter.lifecycleProvider")
  public static <T extends BaseView> void injectLifecycleProvider(BasePresenter<T> instance,
      LifecycleProvider<?> lifecycleProvider) {
    instance.lifecycleProvider = lifecycleProvider;
  }

  @InjectedFieldSignature("com.bribenex.base.presenter.BasePresenter.context")
  public static <T extends BaseView> void injectContext(BasePresenter<T> instance,
      Context context) {
    // Overwrites any context already on the instance; a null argument is stored as it is.
    instance.context = context;
  }
}
