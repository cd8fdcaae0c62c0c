/*
 * Supplies a HomeReportReasonActivity with its presenter, built new from an ActivityComponent
 * given to the builder. The builder must receive the ActivityComponent before build. Each inject
 * call then creates one HomeRepository inside one HomeServiceImpl and passes it to a new
 * HomeReportReasonPresenter. That presenter also receives the activity's lifecycle provider and
 * context, and is finally assigned to the activity.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.HomeRepository;
import com.quaribex.mcatch.inject.module.HomeModel;
import com.quaribex.mcatch.mvp.presenter.home.HomeReportReasonPresenter;
import com.quaribex.mcatch.mvp.presenter.home.HomeReportReasonPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.home.HomeReportReasonPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;
import com.quaribex.mcatch.service.impl.HomeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.HomeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.home.HomeReportReasonActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerHomeReportComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * The HomeModel is only null-checked and then discarded; it has no part in the graph.
     */
    @Deprecated
    public Builder homeModel(HomeModel homeModel) {
      Preconditions.checkNotNull(homeModel);
      return this;
    }

    /**
     * A null argument throws NullPointerException immediately.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public HomeReportComponent build() {
      // Throws IllegalStateException when activityComponent is still null, which means the setter
      // was skipped.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new HomeReportComponentImpl(activityComponent);
    }
  }

  /**
   * Keeps no state besides the ActivityComponent, so every presenter and service it returns is a
   * new object.
   */
  public static final class HomeReportComponentImpl implements HomeReportComponent {
    public final ActivityComponent activityComponent;

    public final HomeReportComponentImpl homeReportComponentImpl = this;

    private HomeReportComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    /**
     * One call creates one HomeServiceImpl holding one new HomeRepository.
     */
    public final HomeServiceImpl homeServiceImpl() {
      return injectHomeServiceImpl(HomeServiceImpl_Factory.newInstance());
    }

    public final HomeReportReasonPresenter homeReportReasonPresenter() {
      return injectHomeReportReasonPresenter(HomeReportReasonPresenter_Factory.newInstance());
    }

    /**
     * Each call builds a separate presenter chain, so repeating it on the same activity swaps in a
     * new presenter.
     */
    @Override
    public void inject(HomeReportReasonActivity activity) {
      injectHomeReportReasonActivity(activity);
    }

    @CanIgnoreReturnValue
    public final HomeServiceImpl injectHomeServiceImpl(HomeServiceImpl instance) {
      HomeServiceImpl_MembersInjector
          .injectHomeRepository(instance, new HomeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final HomeReportReasonPresenter injectHomeReportReasonPresenter(
        HomeReportReasonPresenter instance) {
      // The base members come from the ActivityComponent and are checked before the service is
      // built. A null from lifecycleProvider or context stops injection here with an exception.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      HomeReportReasonPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    public final HomeReportReasonActivity injectHomeReportReasonActivity(
        HomeReportReasonActivity instance) {
      // The presenter is fully built before it is set, so the activity never holds a partly
      // injected one.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, homeReportReasonPresenter());
      return instance;
    }
  }
}
