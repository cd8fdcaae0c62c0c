/*
 * Fills the injectable fields of a HomeUserListPresenter that already exists instead of creating
 * one. injectMembers reads one value from each stored provider. It assigns the two base presenter
 * fields first, then homeServiceImpl and meServiceImpl through this class's static setters.
 * HomeUserListPresenter_Factory.get() calls the same static setters, so both routes write the
 * fields the same way. The setters assign the presenter's fields directly, so those fields must be
 * visible from this package.
 */
package com.quaribex.mcatch.mvp.presenter.home;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl;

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
public final class HomeUserListPresenter_MembersInjector implements MembersInjector<HomeUserListPresenter> {
  // Queried on every injectMembers call. Injecting the same presenter twice therefore overwrites
  // each field with whatever the providers return at that moment.
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public HomeUserListPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  // Static wrapper around the constructor. It does not check the providers.
  public static MembersInjector<HomeUserListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new HomeUserListPresenter_MembersInjector(lifecycleProvider, contextProvider, homeServiceImplProvider, meServiceImplProvider);
  }

  @Override
  public void injectMembers(HomeUserListPresenter instance) {
    // Each provider is read in order. If a later provider throws, the fields assigned before it
    // stay set on the instance.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectHomeServiceImpl(instance, homeServiceImplProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
  }

  // Writes the field directly with no null check, so a null service from the provider is stored as
  // it is. The annotation names the presenter field this setter writes.
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.home.HomeUserListPresenter.homeServiceImpl")
  public static void injectHomeServiceImpl(HomeUserListPresenter instance,
      HomeServiceImpl homeServiceImpl) {
    instance.homeServiceImpl = homeServiceImpl;
  }

  // Same direct assignment as the other setter. Both the factory and injectMembers rely on it for
  // the meServiceImpl field.
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.home.HomeUserListPresenter.meServiceImpl")
  public static void injectMeServiceImpl(HomeUserListPresenter instance,
      MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }
}
