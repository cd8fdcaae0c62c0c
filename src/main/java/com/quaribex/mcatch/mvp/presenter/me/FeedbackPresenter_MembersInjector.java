/*
 * Fills the lifecycle provider, context and MeServiceImpl fields of an existing FeedbackPresenter.
 * injectMembers() asks each of the three providers once per call and writes the results in order.
 * Base-class fields go first through the shared base injector, then the me service through the
 * static setter. FeedbackPresenter_Factory also calls that setter when it builds a new presenter.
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
public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
  /**
   * Kept as providers so resolution waits until injectMembers() is called.
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public FeedbackPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  public static MembersInjector<FeedbackPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new FeedbackPresenter_MembersInjector(lifecycleProvider, contextProvider, meServiceImplProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    // No rollback: a throwing provider leaves earlier fields already written.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
  }

  /**
   * Plain field assignment without checks, so the field must stay reachable from this package. The
   * annotation string names the field written.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.me.FeedbackPresenter.meServiceImpl")
  public static void injectMeServiceImpl(FeedbackPresenter instance,
      MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }
}
