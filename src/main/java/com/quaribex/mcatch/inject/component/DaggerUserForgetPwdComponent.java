/*
 * Gives ForgetPasswordActivity a ForgetPwdPresenter whose context and lifecycle provider come from
 * a parent ActivityComponent. The Builder must receive that parent before build(), which passes it
 * into UserForgetPwdComponentImpl. inject() creates the presenter, sets its base fields from the
 * parent and attaches a new UserServiceImpl holding a new UserRepository. It then sets the
 * activity's mPresenter, and nothing is cached between calls.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.UserRepository;
import com.quaribex.mcatch.inject.module.UserModel;
import com.quaribex.mcatch.mvp.presenter.login.ForgetPwdPresenter;
import com.quaribex.mcatch.mvp.presenter.login.ForgetPwdPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.login.ForgetPwdPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.UserServiceImpl;
import com.quaribex.mcatch.service.impl.UserServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.UserServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.login.ForgetPasswordActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerUserForgetPwdComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * This stays null until activityComponent() is called; build() reads it directly.
     */
    public ActivityComponent activityComponent;

    private Builder() {
    }

    @Deprecated
    public Builder userModel(@SuppressWarnings("unused") UserModel userModel) {
      Preconditions.checkNotNull(userModel);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public UserForgetPwdComponent build() {
      // A missing parent raises IllegalStateException rather than building a component whose
      // injection would dereference null.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new UserForgetPwdComponentImpl(activityComponent);
    }
  }

  public static final class UserForgetPwdComponentImpl implements UserForgetPwdComponent {
    public final UserForgetPwdComponentImpl userForgetPwdComponentImpl = this;

    public final ActivityComponent activityComponent;

    /**
     * The parent is stored unchanged and queried again on every injection rather than once.
     */
    private UserForgetPwdComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    @Override
    public void inject(ForgetPasswordActivity forgetPasswordActivity) {
      injectForgetPasswordActivity(forgetPasswordActivity);
    }

    @CanIgnoreReturnValue
    public final UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
      // This repository instance belongs only to this service.
      UserServiceImpl_MembersInjector.injectUserRepository(instance, new UserRepository());
      return instance;
    }

    public final UserServiceImpl userServiceImpl() {
      return injectUserServiceImpl(UserServiceImpl_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final ForgetPwdPresenter injectForgetPwdPresenter(ForgetPwdPresenter instance) {
      // If the parent yields null for the lifecycle provider, the NullPointerException stops
      // injection before the context or service are set.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      ForgetPwdPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImpl());
      return instance;
    }

    public final ForgetPwdPresenter forgetPwdPresenter() {
      return injectForgetPwdPresenter(ForgetPwdPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
      // The presenter is built fresh for this call, and any presenter already on the activity is
      // overwritten.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, forgetPwdPresenter());
      return instance;
    }
  }
}
