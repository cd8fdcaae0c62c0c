/*
 * Supplies the three injectable fields of a HomeReportReasonPresenter that is already built.
 * injectMembers reads one value from each stored provider. It writes the lifecycle provider and
 * context through BasePresenter_MembersInjector, then the home service through
 * injectHomeServiceImpl. HomeReportReasonPresenter_Factory uses that same setter after building a
 * presenter itself.
 */
package com.quaribex.mcatch.mvp.presenter.home;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;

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
public final class HomeReportReasonPresenter_MembersInjector implements MembersInjector<HomeReportReasonPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public HomeReportReasonPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
  }

  public static MembersInjector<HomeReportReasonPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider) {
    return new HomeReportReasonPresenter_MembersInjector(lifecycleProvider, contextProvider, homeServiceImplProvider);
  }

  // Each call asks the providers again. If the bindings do not hand out a shared object, injecting
  // twice can replace earlier values with different objects.
  @Override
  public void injectMembers(HomeReportReasonPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectHomeServiceImpl(instance, homeServiceImplProvider.get());
  }

  // The annotation value is the qualified name of the field written below. The assignment is
  // direct, so the field cannot be private, and a null service is stored without any error.
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.home.HomeReportReasonPresenter.homeServiceImpl")
  public static void injectHomeServiceImpl(HomeReportReasonPresenter instance,
      HomeServiceImpl homeServiceImpl) {
    instance.homeServiceImpl = homeServiceImpl;
  }
}
