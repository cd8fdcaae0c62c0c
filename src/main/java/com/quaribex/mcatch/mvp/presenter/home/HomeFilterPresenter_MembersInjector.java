/*
 * Fills the injectable fields of a HomeFilterPresenter that already exists, for objects not built
 * by the factory. injectMembers takes one value from each of the four stored providers and writes
 * it, base-class fields first, then the two service fields. The static injectHomeServiceImpl and
 * injectUserServiceImpl methods are plain field writes. HomeFilterPresenter_Factory also calls
 * them directly, so changing either one changes both injection routes.
 */
package com.quaribex.mcatch.mvp.presenter.home;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;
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
public final class HomeFilterPresenter_MembersInjector implements MembersInjector<HomeFilterPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public final Provider<UserServiceImpl> userServiceImplProvider;

  public HomeFilterPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<HomeFilterPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new HomeFilterPresenter_MembersInjector(lifecycleProvider, contextProvider, homeServiceImplProvider, userServiceImplProvider);
  }

  // Calling this twice on the same presenter replaces every field with newly provided values;
  // fields that are already set are not skipped.
  @Override
  public void injectMembers(HomeFilterPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectHomeServiceImpl(instance, homeServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  // The annotation string names the exact field that this method writes, so it must match the
  // field's declared name. The assignment below accesses the field directly, so the field must be
  // visible from this package.
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.home.HomeFilterPresenter.homeServiceImpl")
  public static void injectHomeServiceImpl(HomeFilterPresenter instance,
      HomeServiceImpl homeServiceImpl) {
    instance.homeServiceImpl = homeServiceImpl;
  }

  // Works like injectHomeServiceImpl. There is no null check, so a null argument is stored as it
  // is.
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.home.HomeFilterPresenter.userServiceImpl")
  public static void injectUserServiceImpl(HomeFilterPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
