/*
 * Supplies a MySettingActivity with a ready MySettingPresenter, assembled each time from a parent
 * ActivityComponent. Builder.activityComponent(...) must run before build(), which creates
 * MySettingActivityComponentImpl holding that parent as its only state. inject() builds the
 * presenter and gives it the parent's lifecycle provider and context. It then adds a new
 * MeServiceImpl wired to a new MeRepository and stores the presenter as the activity's mPresenter.
 * No instance is reused between calls.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.me.MySettingPresenter;
import com.quaribex.mcatch.mvp.presenter.me.MySettingPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.me.MySettingPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.me.MySettingActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMySettingActivityComponent {
  // Returns a fresh builder each time; builders keep no shared state.
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("ConstantConditions")
  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder meModel(MeModel meModel) {
      // Only validates the argument; the module object is not stored.
      Preconditions.checkNotNull(meModel);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is refused here with a NullPointerException.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public MySettingActivityComponent build() {
      // Guards against build() being called without a parent and fails with IllegalStateException.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new MySettingActivityComponentImpl(activityComponent);
    }
  }

  public static final class MySettingActivityComponentImpl implements MySettingActivityComponent {
    public final ActivityComponent activityComponent;

    public final MySettingActivityComponentImpl mySettingActivityComponentImpl = this;

    private MySettingActivityComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    @Override
    public void inject(MySettingActivity mySettingActivity) {
      // Ignores the returned activity, which is the same object that was passed in.
      injectMySettingActivity(mySettingActivity);
    }

    public final MeServiceImpl meServiceImpl() {
      // Each call constructs a new service and repository; there is no caching.
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final MySettingPresenter mySettingPresenter() {
      return injectMySettingPresenter(MySettingPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final MySettingActivity injectMySettingActivity(MySettingActivity instance) {
      // One inject() call yields one presenter, one MeServiceImpl and one MeRepository, none
      // shared with other activities.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, mySettingPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MySettingPresenter injectMySettingPresenter(MySettingPresenter instance) {
      // The lifecycle provider and context come from the parent and are checked for null; either
      // null throws NullPointerException.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      // Set after the base fields, so the service is attached last.
      MySettingPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }
  }
}
