/*
 * Builds FeedbackPresenter objects for Dagger's Factory interface. get() creates a bare instance
 * with newInstance(), then asks each of its three providers once. The lifecycle provider and
 * context go through the base-class injector, and the MeServiceImpl goes through
 * FeedbackPresenter_MembersInjector.injectMeServiceImpl. create() is a static shortcut for the
 * constructor.
 */
package com.quaribex.mcatch.mvp.presenter.me;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.MeServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  /**
   * Providers are held unresolved, and every get() call asks them again for the new presenter.
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public FeedbackPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Fields are set only after construction, so FeedbackPresenter's constructor sees them unset.
    FeedbackPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // A provider that throws here ends get() before the presenter is returned.
    FeedbackPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    return instance;
  }

  public static FeedbackPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<MeServiceImpl> meServiceImplProvider) {
    return new FeedbackPresenter_Factory(lifecycleProvider, contextProvider, meServiceImplProvider);
  }

  public static FeedbackPresenter newInstance() {
    return new FeedbackPresenter();
  }
}
