/*
 * Injects MyAdsActivity with a MyAdsPresenter that depends on a single MeServiceImpl. The builder
 * needs an ActivityComponent before build. The component then creates a MeRepository, wraps it in
 * a MeServiceImpl, and hands that service, plus the activity's lifecycle provider and context, to
 * a new presenter. It then sets that presenter on the activity. Every inject call repeats this
 * with new objects.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.me.MyAdsPresenter;
import com.quaribex.mcatch.mvp.presenter.me.MyAdsPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.me.MyAdsPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.me.MyAdsActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerMyAdsActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * The MeModel is null-checked and then thrown away, so it does not shape the graph.
     */
    @Deprecated
    public Builder meModel(MeModel meModel) {
      Preconditions.checkNotNull(meModel);
      return this;
    }

    /**
     * Required before build; passing null throws NullPointerException.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public MyAdsActivityComponent build() {
      // Throws IllegalStateException if the activityComponent setter was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new MyAdsActivityComponentImpl(activityComponent);
    }
  }

  /**
   * Stores nothing but the ActivityComponent, so no service or presenter outlives the call that
   * made it.
   */
  public static final class MyAdsActivityComponentImpl implements MyAdsActivityComponent {
    public final ActivityComponent activityComponent;

    public final MyAdsActivityComponentImpl myAdsActivityComponentImpl = this;

    private MyAdsActivityComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    /**
     * Each call returns a separate MeServiceImpl with its own MeRepository.
     */
    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final MyAdsPresenter myAdsPresenter() {
      return injectMyAdsPresenter(MyAdsPresenter_Factory.newInstance());
    }

    /**
     * Calling this again on the same activity replaces its presenter with a fresh instance.
     */
    @Override
    public void inject(MyAdsActivity activity) {
      injectMyAdsActivity(activity);
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector
          .injectMeRepository(instance, new MeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MyAdsPresenter injectMyAdsPresenter(MyAdsPresenter instance) {
      // The ActivityComponent values are injected first and checked for null. If either is null an
      // exception is thrown and no MeServiceImpl is created.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      MyAdsPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MyAdsActivity injectMyAdsActivity(MyAdsActivity instance) {
      // The presenter is complete before this call, so the activity never sees it partly injected.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, myAdsPresenter());
      return instance;
    }
  }
}
