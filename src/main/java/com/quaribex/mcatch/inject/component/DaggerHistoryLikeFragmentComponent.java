/*
 * Builds the presenter for a HistoryLikeOrBrowseListFragment from a parent ActivityComponent,
 * using Dagger. Builder takes the required parent, and build() returns
 * HistoryLikeFragmentComponentImpl. Its inject() creates a HistoryLikePresenter holding the
 * parent's lifecycle provider and context, plus history, me and ads services that each get their
 * own new repository. The presenter goes into the fragment's lazy-fragment base field, and no
 * object is kept between calls.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.fragment.BaseMvpLazyFragment_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.AdsRepository;
import com.quaribex.mcatch.data.repository.HistoryRepository;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.AdsModel;
import com.quaribex.mcatch.inject.module.HistoryModel;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.history.HistoryLikePresenter;
import com.quaribex.mcatch.mvp.presenter.history.HistoryLikePresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.history.HistoryLikePresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
import com.quaribex.mcatch.service.impl.AdsServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.AdsServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.HistoryServiceImpl;
import com.quaribex.mcatch.service.impl.HistoryServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.HistoryServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.history.HistoryLikeOrBrowseListFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerHistoryLikeFragmentComponent {
  /**
   * Returns a fresh builder; build() on it fails until activityComponent has been set.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * This, meModel and adsModel only throw on null; the module is not stored, so supplying it
     * changes nothing that gets injected.
     */
    @Deprecated
    public Builder historyModel(HistoryModel historyModel) {
      Preconditions.checkNotNull(historyModel);
      return this;
    }

    @Deprecated
    public Builder meModel(MeModel meModel) {
      Preconditions.checkNotNull(meModel);
      return this;
    }

    @Deprecated
    public Builder adsModel(AdsModel adsModel) {
      Preconditions.checkNotNull(adsModel);
      return this;
    }

    /**
     * The only input build() needs; passing null throws NullPointerException right away, and a
     * later call overwrites the earlier one.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if the parent is missing; otherwise the
     * parent is kept for the component's life.
     */
    public HistoryLikeFragmentComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new HistoryLikeFragmentComponentImpl(activityComponent);
    }
  }

  public static final class HistoryLikeFragmentComponentImpl implements HistoryLikeFragmentComponent {
    public final HistoryLikeFragmentComponentImpl historyLikeFragmentComponentImpl = this;

    public final ActivityComponent activityComponent;

    private HistoryLikeFragmentComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    /**
     * Each call makes a separate service with a separate repository; the me and ads service
     * methods work the same way, with no scoping.
     */
    public final HistoryServiceImpl historyServiceImpl() {
      return injectHistoryServiceImpl(HistoryServiceImpl_Factory.newInstance());
    }

    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final AdsServiceImpl adsServiceImpl() {
      return injectAdsServiceImpl(AdsServiceImpl_Factory.newInstance());
    }

    public final HistoryLikePresenter historyLikePresenter() {
      return injectHistoryLikePresenter(HistoryLikePresenter_Factory.newInstance());
    }

    /**
     * The parameter is passed straight to the member injector below, so each call rebuilds and
     * replaces the fragment's presenter.
     */
    @Override
    public void inject(HistoryLikeOrBrowseListFragment historyLikeOrBrowseListFragment) {
      injectHistoryLikeOrBrowseListFragment(historyLikeOrBrowseListFragment);
    }

    @CanIgnoreReturnValue
    public final HistoryServiceImpl injectHistoryServiceImpl(HistoryServiceImpl instance) {
      HistoryServiceImpl_MembersInjector.injectHistoryRepository(instance, new HistoryRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AdsServiceImpl injectAdsServiceImpl(AdsServiceImpl instance) {
      AdsServiceImpl_MembersInjector.injectAdsRepository(instance, new AdsRepository());
      return instance;
    }

    /**
     * The parent's lifecycle provider and context are set before the history, me and ads services.
     * A single call creates three services and three repositories. If the parent returns null,
     * checkNotNullFromComponent throws NullPointerException and leaves the presenter partly
     * injected.
     */
    @CanIgnoreReturnValue
    public final HistoryLikePresenter injectHistoryLikePresenter(HistoryLikePresenter instance) {
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      HistoryLikePresenter_MembersInjector.injectHistoryServiceImpl(instance, historyServiceImpl());
      HistoryLikePresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      HistoryLikePresenter_MembersInjector.injectAdsServiceImpl(instance, adsServiceImpl());
      return instance;
    }

    /**
     * Sets the fragment's mPresenter through the lazy-fragment base injector and returns the same
     * fragment so the call can be chained.
     */
    @CanIgnoreReturnValue
    public final HistoryLikeOrBrowseListFragment injectHistoryLikeOrBrowseListFragment(
        HistoryLikeOrBrowseListFragment instance) {
      BaseMvpLazyFragment_MembersInjector.injectMPresenter(instance, historyLikePresenter());
      return instance;
    }
  }
}
