/*
 * Builds the presenter for a HistoryAdsListFragment from a parent ActivityComponent, using Dagger.
 * The caller sets the parent on Builder and calls build() to get HistoryAdsListComponentImpl, then
 * calls inject() with the fragment. That creates a HistoryAdsPresenter, gives it the parent's
 * lifecycle provider and context, and adds history, me and home services, each holding its own new
 * repository. Nothing is cached, so every injection builds the whole chain again.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.fragment.BaseMvpLazyFragment_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.HistoryRepository;
import com.quaribex.mcatch.data.repository.HomeRepository;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.HistoryModel;
import com.quaribex.mcatch.inject.module.HomeModel;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.history.HistoryAdsPresenter;
import com.quaribex.mcatch.mvp.presenter.history.HistoryAdsPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.history.HistoryAdsPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.HistoryServiceImpl;
import com.quaribex.mcatch.service.impl.HistoryServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.HistoryServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;
import com.quaribex.mcatch.service.impl.HomeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.HomeServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.history.HistoryAdsListFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerHistoryAdsListComponent {
  /**
   * A new builder per call; it holds nothing until activityComponent is set.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Like meModel and homeModel, this only rejects null and does not keep the module, so it does
     * not change the result of build().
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
    public Builder homeModel(HomeModel homeModel) {
      Preconditions.checkNotNull(homeModel);
      return this;
    }

    /**
     * A null argument throws NullPointerException here; calling this again replaces the earlier
     * parent.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when the parent was never supplied, so the component never
     * holds a null parent.
     */
    public HistoryAdsListComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new HistoryAdsListComponentImpl(activityComponent);
    }
  }

  public static final class HistoryAdsListComponentImpl implements HistoryAdsListComponent {
    public final HistoryAdsListComponentImpl historyAdsListComponentImpl = this;

    public final ActivityComponent activityComponent;

    private HistoryAdsListComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    /**
     * Unscoped: each call builds a new service and injects a new repository into it, and the same
     * holds for the other two service methods.
     */
    public final HistoryServiceImpl historyServiceImpl() {
      return injectHistoryServiceImpl(HistoryServiceImpl_Factory.newInstance());
    }

    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final HomeServiceImpl homeServiceImpl() {
      return injectHomeServiceImpl(HomeServiceImpl_Factory.newInstance());
    }

    public final HistoryAdsPresenter historyAdsPresenter() {
      return injectHistoryAdsPresenter(HistoryAdsPresenter_Factory.newInstance());
    }

    /**
     * The fragment's presenter field is filled through the lazy-fragment base class's injector,
     * not an activity one.
     */
    @Override
    public void inject(HistoryAdsListFragment historyAdsFragment) {
      injectHistoryAdsListFragment(historyAdsFragment);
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
    public final HomeServiceImpl injectHomeServiceImpl(HomeServiceImpl instance) {
      HomeServiceImpl_MembersInjector.injectHomeRepository(instance, new HomeRepository());
      return instance;
    }

    /**
     * The base presenter fields come first, then the three services in a fixed order. For example,
     * one call makes one presenter, three services and three repositories. A null from the parent
     * stops injection with NullPointerException from checkNotNullFromComponent.
     */
    @CanIgnoreReturnValue
    public final HistoryAdsPresenter injectHistoryAdsPresenter(HistoryAdsPresenter instance) {
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      HistoryAdsPresenter_MembersInjector.injectHistoryServiceImpl(instance, historyServiceImpl());
      HistoryAdsPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      HistoryAdsPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImpl());
      return instance;
    }

    /**
     * Overwrites the fragment's mPresenter with a newly made presenter every time it runs.
     */
    @CanIgnoreReturnValue
    public final HistoryAdsListFragment injectHistoryAdsListFragment(HistoryAdsListFragment instance) {
      BaseMvpLazyFragment_MembersInjector.injectMPresenter(instance, historyAdsPresenter());
      return instance;
    }
  }
}
