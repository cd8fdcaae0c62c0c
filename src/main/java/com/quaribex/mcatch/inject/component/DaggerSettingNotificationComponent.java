/*
 * Connects MyMessageNotificationActivity to a SettingNotificationPresenter through a component
 * whose only dependency is a parent ActivityComponent. Builder.build() checks that the parent was
 * supplied and passes it to SettingNotificationComponentImpl. On inject(), a new presenter is
 * created and given the parent's lifecycle provider and context. It also receives a new
 * MeServiceImpl backed by a new MeRepository, and is then set as the activity's mPresenter.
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
import com.quaribex.mcatch.ui.me.MyMessageNotificationActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerSettingNotificationComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * A null MeModel throws; any other is discarded, so the module has no effect on what the
     * component provides.
     */
    @Deprecated
    public Builder meModel(@SuppressWarnings("unused") MeModel meModel) {
      Preconditions.checkNotNull(meModel);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public SettingNotificationComponent build() {
      // Fails with IllegalStateException if activityComponent() was skipped, before any
      // implementation object exists.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new SettingNotificationComponentImpl(activityComponent);
    }
  }

  public static final class SettingNotificationComponentImpl implements SettingNotificationComponent {
    public final SettingNotificationComponentImpl settingNotificationComponentImpl = this;

    public final ActivityComponent activityComponent;

    /**
     * Holds the parent for the component's lifetime; lifecycleProvider() and context() are asked
     * of it again on every injection, not once here.
     */
    private SettingNotificationComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    @Override
    public void inject(MyMessageNotificationActivity myMessageNotificationActivity) {
      injectMyMessageNotificationActivity(myMessageNotificationActivity);
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      // The repository is created here rather than shared, so each MeServiceImpl has its own.
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final SettingNotificationPresenter injectSettingNotificationPresenter(
        SettingNotificationPresenter instance) {
      // Base presenter fields are set before the service; a null from the parent throws
      // NullPointerException and leaves the later fields unset.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      SettingNotificationPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }

    public final SettingNotificationPresenter settingNotificationPresenter() {
      return injectSettingNotificationPresenter(SettingNotificationPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final MyMessageNotificationActivity injectMyMessageNotificationActivity(
        MyMessageNotificationActivity instance) {
      // Each call builds a new presenter chain, so the activity never shares a presenter with
      // another injected activity.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, settingNotificationPresenter());
      return instance;
    }
  }
}
