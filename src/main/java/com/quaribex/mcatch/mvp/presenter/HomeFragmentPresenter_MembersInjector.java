/*
 * Sets the injected fields of a HomeFragmentPresenter that already exists, instead of creating
 * one. injectMembers() takes one value from each of the four stored providers and writes them in a
 * fixed order: lifecycle provider and context through BasePresenter_MembersInjector, then the home
 * and me services through this class's own static setters. HomeFragmentPresenter_Factory also
 * calls those static setters, so the write to each service field lives in one place shared by both
 * paths.
 */
package com.quaribex.mcatch.mvp.presenter;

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
public final class HomeFragmentPresenter_MembersInjector implements MembersInjector<HomeFragmentPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public HomeFragmentPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  public static MembersInjector<HomeFragmentPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new HomeFragmentPresenter_MembersInjector(lifecycleProvider, contextProvider, homeServiceImplProvider, meServiceImplProvider);
  }

  /**
   * Calling this again on the same presenter replaces all four fields with whatever the providers
   * return at that moment.
   */
  @Override
  public void injectMembers(HomeFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectHomeServiceImpl(instance, homeServiceImplProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
  }

  /**
   * Writes the field directly, so HomeFragmentPresenter.homeServiceImpl must stay visible to this
   * package; the annotation names that field, and renaming it or making it private breaks this
   * assignment.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.HomeFragmentPresenter.homeServiceImpl")
  public static void injectHomeServiceImpl(HomeFragmentPresenter instance,
      HomeServiceImpl homeServiceImpl) {
    instance.homeServiceImpl = homeServiceImpl;
  }

  /**
   * Same direct write as above, for meServiceImpl; a null argument is stored as given, with no
   * check.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.HomeFragmentPresenter.meServiceImpl")
  public static void injectMeServiceImpl(HomeFragmentPresenter instance,
      MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }
}
