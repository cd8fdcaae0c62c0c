/*
 * Provides TagsActivity with a TagsPresenter, taking its lifecycle provider and context from a
 * parent ActivityComponent. The Builder records the parent, and build() checks it and creates
 * UserLabelComponentImpl. inject() drives the chain: a new presenter, base fields from the parent,
 * a new UserServiceImpl over a new UserRepository, then assignment to mPresenter. Every call
 * builds the whole chain again.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.UserRepository;
import com.quaribex.mcatch.inject.module.UserModel;
import com.quaribex.mcatch.mvp.presenter.login.TagsPresenter;
import com.quaribex.mcatch.mvp.presenter.login.TagsPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.login.TagsPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.UserServiceImpl;
import com.quaribex.mcatch.service.impl.UserServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.UserServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.login.TagsActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerUserLabelComponent {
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

    public UserLabelComponent build() {
      // Without a prior activityComponent() call, this throws IllegalStateException.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new UserLabelComponentImpl(activityComponent);
    }
  }

  public static final class UserLabelComponentImpl implements UserLabelComponent {
    public final UserLabelComponentImpl userLabelComponentImpl = this;

    public final ActivityComponent activityComponent;

    /**
     * Keeps the parent, which is the only source of the presenter's lifecycle provider and
     * context.
     */
    private UserLabelComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    @Override
    public void inject(TagsActivity tagsActivity) {
      injectTagsActivity(tagsActivity);
    }

    @CanIgnoreReturnValue
    public final UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
      // Each call yields a separate repository, so no repository instance is shared across
      // services.
      UserServiceImpl_MembersInjector.injectUserRepository(instance, new UserRepository());
      return instance;
    }

    public final UserServiceImpl userServiceImpl() {
      return injectUserServiceImpl(UserServiceImpl_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final TagsPresenter injectTagsPresenter(TagsPresenter instance) {
      // checkNotNullFromComponent turns a null from the parent into a NullPointerException,
      // halting before the service is injected.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      TagsPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImpl());
      return instance;
    }

    public final TagsPresenter tagsPresenter() {
      return injectTagsPresenter(TagsPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final TagsActivity injectTagsActivity(TagsActivity instance) {
      // Replaces any earlier presenter on the activity with the newly built one.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, tagsPresenter());
      return instance;
    }
  }
}
