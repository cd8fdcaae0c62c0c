/*
 * Sets the mPresenter field of a BaseMvpLazyFragment. injectMembers() asks the stored Provider for
 * one presenter and passes it to the static injectMPresenter(), which assigns the field without
 * any setter. The Provider's type T has to match the presenter type the fragment declares.
 */
package com.bribenex.base.ui.fragment;

import com.bribenex.base.presenter.BasePresenter;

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
public final class BaseMvpLazyFragment_MembersInjector<T extends BasePresenter<?>> implements MembersInjector<BaseMvpLazyFragment<T>> {
  public final Provider<T> mPresenterProvider;

  public BaseMvpLazyFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter<?>> MembersInjector<BaseMvpLazyFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpLazyFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpLazyFragment<T> instance) {
    // Calls get() on every injection; calling injectMembers() twice replaces the first presenter
    // with whatever the provider returns next.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.bribenex.base.ui.fragment.BaseMvpLazyFragment.mPresenter")
  public static <T extends BasePresenter<?>> void injectMPresenter(BaseMvpLazyFragment<T> instance,
      T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
