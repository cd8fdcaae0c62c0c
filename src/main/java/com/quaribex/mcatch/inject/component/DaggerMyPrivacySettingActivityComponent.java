/*
 * Wires MyPrivacySettingActivity to a SettingNotificationPresenter. A caller supplies the parent
 * ActivityComponent through the Builder and calls build(). Each inject call creates the presenter,
 * fills its lifecycle provider and context from the parent, gives it a new MeServiceImpl holding a
 * new MeRepository, and assigns it as the activity's presenter. Nothing is cached between calls.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.me.SettingNotificationPresenter;
import com.quaribex.mcatch.mvp.presenter.me.SettingNotificationPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.me.SettingNotificationPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.me.MyPrivacySettingActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerMyPrivacySettingActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Only rejects a null MeModel; the module is never stored, since MeRepository is built with
     * new.
     */
    @Deprecated
    public Builder meModel(MeModel meModel) {
      Preconditions.checkNotNull(meModel);
      return this;
    }

    /**
     * The single required input; null throws NullPointerException at once instead of at injection
     * time.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when no ActivityComponent was supplied, so injection never runs
     * without a parent.
     */
    public MyPrivacySettingActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new MyPrivacySettingActivityComponentImpl(activityComponent);
    }
  }

  public static final class MyPrivacySettingActivityComponentImpl implements MyPrivacySettingActivityComponent {
    public final ActivityComponent activityComponent;

    public final MyPrivacySettingActivityComponentImpl myPrivacySettingActivityComponentImpl = this;

    private MyPrivacySettingActivityComponentImpl(
        ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    /**
     * Creates a new MeServiceImpl and MeRepository per call; repeated injections get independent
     * instances.
     */
    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final SettingNotificationPresenter settingNotificationPresenter() {
      return injectSettingNotificationPresenter(SettingNotificationPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MyPrivacySettingActivity myPrivacySettingActivity) {
      injectMyPrivacySettingActivity(myPrivacySettingActivity);
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    /**
     * Sets the BasePresenter lifecycle provider and context before the service;
     * checkNotNullFromComponent throws NullPointerException if the parent yields null for either
     * of them.
     */
    @CanIgnoreReturnValue
    public final SettingNotificationPresenter injectSettingNotificationPresenter(
        SettingNotificationPresenter instance) {
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      SettingNotificationPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }

    /**
     * Stores a freshly built SettingNotificationPresenter in the activity's mPresenter through
     * BaseMvpActivity's injector, replacing any presenter set by an earlier call.
     */
    @CanIgnoreReturnValue
    public final MyPrivacySettingActivity injectMyPrivacySettingActivity(
        MyPrivacySettingActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, settingNotificationPresenter());
      return instance;
    }
  }
}
