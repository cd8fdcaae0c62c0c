/*
 * Assembles the presenter for MyVipCenterActivity from a parent ActivityComponent each time
 * inject() is called. The Builder requires that parent, and build() passes it to
 * MyVipCenterActivityComponentImpl, which stores nothing else. Presenter construction runs in a
 * fixed order: create it, inject the lifecycle provider and context from the parent, then attach a
 * newly made MeServiceImpl whose MeRepository is also new. The finished presenter is then set as
 * the activity's mPresenter.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.MyVipCenterPresenter;
import com.quaribex.mcatch.mvp.presenter.MyVipCenterPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.MyVipCenterPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.me.MyVipCenterActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyVipCenterActivityComponent {
  // Callers must chain activityComponent(...) before build().
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("ConstantConditions")
  public static final class Builder {
    /**
     * Required input; build() checks that it was set.
     */
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder meModel(MeModel meModel) {
      // The argument is only null-checked, never kept.
      Preconditions.checkNotNull(meModel);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null triggers a NullPointerException here rather than at injection time.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public MyVipCenterActivityComponent build() {
      // Throws IllegalStateException when no parent was supplied.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new MyVipCenterActivityComponentImpl(activityComponent);
    }
  }

  public static final class MyVipCenterActivityComponentImpl implements MyVipCenterActivityComponent {
    public final ActivityComponent activityComponent;

    public final MyVipCenterActivityComponentImpl myVipCenterActivityComponentImpl = this;

    private MyVipCenterActivityComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    @Override
    public void inject(MyVipCenterActivity myVipCenterActivity) {
      injectMyVipCenterActivity(myVipCenterActivity);
    }

    public final MeServiceImpl meServiceImpl() {
      // The factory creates an empty service and the repository is injected in the next step,
      // giving one new repository per service.
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final MyVipCenterPresenter myVipCenterPresenter() {
      return injectMyVipCenterPresenter(MyVipCenterPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final MyVipCenterActivity injectMyVipCenterActivity(MyVipCenterActivity instance) {
      // Each inject() builds a separate presenter graph, so two activities never share a presenter
      // or service.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, myVipCenterPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MyVipCenterPresenter injectMyVipCenterPresenter(MyVipCenterPresenter instance) {
      // Both parent calls are null-checked; a null result throws NullPointerException and
      // injection stops.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      // The service is attached after the base-class fields.
      MyVipCenterPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }
  }
}
