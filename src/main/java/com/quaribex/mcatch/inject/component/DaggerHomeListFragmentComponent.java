/*
 * Wires a HomeListFragment to its presenter, building a fresh object graph on each request from an
 * ActivityComponent passed through the builder. Callers get a Builder, set the ActivityComponent,
 * call build, then call inject with the fragment. Injection runs from the bottom up: new
 * repositories go into new HomeServiceImpl and MeServiceImpl objects. Those services, plus the
 * activity's lifecycle provider and context, go into a new HomeUserListPresenter, and that
 * presenter is set on the fragment. Nothing is cached, so each inject call creates separate
 * instances.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.HomeRepository;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.ChatModel;
import com.quaribex.mcatch.inject.module.HomeModel;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.home.HomeUserListPresenter;
import com.quaribex.mcatch.mvp.presenter.home.HomeUserListPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.home.HomeUserListPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;
import com.quaribex.mcatch.service.impl.HomeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.HomeServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.home.HomeListFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerHomeListFragmentComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * The module is checked for null and then dropped, so passing a HomeModel changes nothing that
     * gets built; passing null throws NullPointerException.
     */
    @Deprecated
    public Builder homeModel(HomeModel homeModel) {
      Preconditions.checkNotNull(homeModel);
      return this;
    }

    /**
     * Same as homeModel: it is null-checked and otherwise ignored.
     */
    @Deprecated
    public Builder chatModel(ChatModel chatModel) {
      Preconditions.checkNotNull(chatModel);
      return this;
    }

    @Deprecated
    public Builder meModel(MeModel meModel) {
      Preconditions.checkNotNull(meModel);
      return this;
    }

    /**
     * This is required before build. A null argument throws NullPointerException here instead of
     * at build time.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public HomeListFragmentComponent build() {
      // Throws IllegalStateException if activityComponent was never set, so a missing call shows
      // up here rather than later inside inject.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new HomeListFragmentComponentImpl(activityComponent);
    }
  }

  /**
   * Holds only the ActivityComponent and creates every other object new on demand, with no
   * scoping.
   */
  public static final class HomeListFragmentComponentImpl implements HomeListFragmentComponent {
    public final ActivityComponent activityComponent;

    public final HomeListFragmentComponentImpl homeListFragmentComponentImpl = this;

    private HomeListFragmentComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    /**
     * Each call gives a distinct HomeServiceImpl with its own new HomeRepository, so two
     * presenters never share one.
     */
    public final HomeServiceImpl homeServiceImpl() {
      return injectHomeServiceImpl(HomeServiceImpl_Factory.newInstance());
    }

    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final HomeUserListPresenter homeUserListPresenter() {
      return injectHomeUserListPresenter(HomeUserListPresenter_Factory.newInstance());
    }

    /**
     * Calling this twice on one fragment replaces its presenter with a second, unrelated instance.
     */
    @Override
    public void inject(HomeListFragment fragment) {
      injectHomeListFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final HomeServiceImpl injectHomeServiceImpl(HomeServiceImpl instance) {
      HomeServiceImpl_MembersInjector
          .injectHomeRepository(instance, new HomeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector
          .injectMeRepository(instance, new MeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final HomeUserListPresenter injectHomeUserListPresenter(HomeUserListPresenter instance) {
      // The ActivityComponent values are checked first. If lifecycleProvider or context returns
      // null, checkNotNullFromComponent throws before any service is created.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      HomeUserListPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImpl());
      HomeUserListPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    public final HomeListFragment injectHomeListFragment(HomeListFragment instance) {
      // homeUserListPresenter() is evaluated before the setter runs, so the fragment only ever
      // receives a fully injected presenter.
      BaseMvpFragment_MembersInjector.injectMPresenter(instance, homeUserListPresenter());
      return instance;
    }
  }
}
