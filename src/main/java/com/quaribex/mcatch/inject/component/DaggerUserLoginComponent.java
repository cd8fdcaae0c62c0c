/*
 * Builds the LoginPresenter for LoginActivity, with a parent ActivityComponent as the single
 * required input. The Builder stores that parent, and build() verifies it and wraps it in
 * UserLoginComponentImpl. inject() creates a presenter, fills its base fields from the parent and
 * attaches a new UserServiceImpl with a new UserRepository. It then sets the presenter as the
 * activity's mPresenter. Separate calls share no instances.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.UserRepository;
import com.quaribex.mcatch.inject.module.UserModel;
import com.quaribex.mcatch.mvp.presenter.login.LoginPresenter;
import com.quaribex.mcatch.mvp.presenter.login.LoginPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.login.LoginPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.UserServiceImpl;
import com.quaribex.mcatch.service.impl.UserServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.UserServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.login.LoginActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerUserLoginComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Set only by activityComponent(), which rejects null.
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

    public UserLoginComponent build() {
      // Throws IllegalStateException when the parent was never set.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new UserLoginComponentImpl(activityComponent);
    }
  }

  public static final class UserLoginComponentImpl implements UserLoginComponent {
    public final UserLoginComponentImpl userLoginComponentImpl = this;

    public final ActivityComponent activityComponent;

    private UserLoginComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @CanIgnoreReturnValue
    public final UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
      // A UserRepository is made for each service instance and never reused.
      UserServiceImpl_MembersInjector.injectUserRepository(instance, new UserRepository());
      return instance;
    }

    public final UserServiceImpl userServiceImpl() {
      return injectUserServiceImpl(UserServiceImpl_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      // The lifecycle provider is set first and the context second; a null from the parent for
      // either throws NullPointerException.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      LoginPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImpl());
      return instance;
    }

    public final LoginPresenter loginPresenter() {
      // The presenter comes from its factory unfilled; injectLoginPresenter supplies its base
      // fields and service before it is returned.
      return injectLoginPresenter(LoginPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final LoginActivity injectLoginActivity(LoginActivity instance) {
      // Each injection gives the activity a new presenter and service, so two LoginActivity
      // instances never share them.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
      return instance;
    }
  }
}
