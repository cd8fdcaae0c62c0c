/*
 * Supplies AvatarsActivity with an AvatarPresenter, drawing the lifecycle provider and context
 * from a parent ActivityComponent set on the Builder. build() refuses to continue without that
 * parent and wraps it in UserAvatarComponentImpl. Each inject() call creates the presenter and
 * injects its base fields. It then adds a new UserServiceImpl with its own UserRepository and
 * finally assigns the presenter to the activity's mPresenter.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.UserRepository;
import com.quaribex.mcatch.inject.module.UserModel;
import com.quaribex.mcatch.mvp.presenter.login.AvatarPresenter;
import com.quaribex.mcatch.mvp.presenter.login.AvatarPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.login.AvatarPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.UserServiceImpl;
import com.quaribex.mcatch.service.impl.UserServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.UserServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.login.AvatarsActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerUserAvatarComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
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

    public UserAvatarComponent build() {
      // An unset parent throws IllegalStateException here, which is the only point where a missing
      // ActivityComponent is caught before injection.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new UserAvatarComponentImpl(activityComponent);
    }
  }

  public static final class UserAvatarComponentImpl implements UserAvatarComponent {
    public final UserAvatarComponentImpl userAvatarComponentImpl = this;

    public final ActivityComponent activityComponent;

    private UserAvatarComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    @Override
    public void inject(AvatarsActivity avatarsActivity) {
      injectAvatarsActivity(avatarsActivity);
    }

    @CanIgnoreReturnValue
    public final UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
      // There is no scoping here: every UserServiceImpl gets its own new UserRepository.
      UserServiceImpl_MembersInjector.injectUserRepository(instance, new UserRepository());
      return instance;
    }

    public final UserServiceImpl userServiceImpl() {
      return injectUserServiceImpl(UserServiceImpl_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final AvatarPresenter injectAvatarPresenter(AvatarPresenter instance) {
      // Values are pulled from the parent on each call, so the presenter gets whatever the parent
      // returns at injection time; a null throws NullPointerException.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      // The presenter gets its service only after both base fields are set.
      AvatarPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImpl());
      return instance;
    }

    public final AvatarPresenter avatarPresenter() {
      return injectAvatarPresenter(AvatarPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final AvatarsActivity injectAvatarsActivity(AvatarsActivity instance) {
      // Injecting the same activity again swaps in a brand-new presenter and service graph.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, avatarPresenter());
      return instance;
    }
  }
}
