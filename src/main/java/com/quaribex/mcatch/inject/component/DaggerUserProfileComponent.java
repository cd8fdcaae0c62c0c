/*
 * Builds the dependency graph for ProfileActivity with Dagger. A Builder takes the parent
 * ActivityComponent, and the built component injects a ProfilePresenter into the activity.
 * Injection runs top-down: inject(ProfileActivity) asks for a presenter. The presenter gets its
 * lifecycle provider and context from the parent component, then a UserServiceImpl, which in turn
 * gets a new UserRepository. Nothing is cached, so each request builds new instances, and the
 * parent ActivityComponent is the only state the component keeps.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.UserRepository;
import com.quaribex.mcatch.inject.module.UserModel;
import com.quaribex.mcatch.mvp.presenter.login.ProfilePresenter;
import com.quaribex.mcatch.mvp.presenter.login.ProfilePresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.login.ProfilePresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.UserServiceImpl;
import com.quaribex.mcatch.service.impl.UserServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.UserServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.login.ProfileActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerUserProfileComponent {
  // Entry point; the returned Builder must be given an ActivityComponent before build() is called.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    @Deprecated
    public Builder userModel(UserModel userModel) {
      // Fails with NullPointerException on a null module, otherwise returns this builder so calls
      // can be chained.
      Preconditions.checkNotNull(userModel);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is rejected here with NullPointerException, so a missing parent shows up when it is
      // set, not later during injection.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public UserProfileComponent build() {
      // Throws IllegalStateException if activityComponent(...) was never called, because presenter
      // injection reads the lifecycle provider and context from it.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new UserProfileComponentImpl(activityComponent);
    }
  }

  public static final class UserProfileComponentImpl implements UserProfileComponent {
    public final UserProfileComponentImpl userProfileComponentImpl = this;

    public final ActivityComponent activityComponent;

    private UserProfileComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;

    }

    public final UserServiceImpl userServiceImpl() {
      // Each call makes a new UserServiceImpl and fills it through injectUserServiceImpl; there is
      // no scoping, so two calls give two services with two repositories.
      return injectUserServiceImpl(UserServiceImpl_Factory.newInstance());
    }

    public final ProfilePresenter profilePresenter() {
      // Constructs a new presenter and injects both its base-class fields and its own service
      // field.
      return injectProfilePresenter(ProfilePresenter_Factory.newInstance());
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
      // The activity must pass itself here before it uses its presenter, since the presenter field
      // is only set by this call.
      injectProfileActivity(profileActivity);
    }

    @CanIgnoreReturnValue
    public final UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
      // A new UserRepository is created with its no-arg constructor for each service instance, not
      // shared between them.
      UserServiceImpl_MembersInjector.injectUserRepository(instance, new UserRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
      // checkNotNullFromComponent throws NullPointerException if the parent returns null, so a
      // parent without a lifecycle provider fails injection at this point.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      // Asks userServiceImpl() for a new service, so one activity injection creates the whole
      // chain: activity, presenter, service and repository.
      ProfilePresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ProfileActivity injectProfileActivity(ProfileActivity instance) {
      // Sets the presenter field of the base MVP activity; building the presenter here pulls in
      // everything below it.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, profilePresenter());
      return instance;
    }
  }
}
