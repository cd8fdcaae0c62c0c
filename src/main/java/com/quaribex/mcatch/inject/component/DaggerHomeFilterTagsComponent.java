/*
 * Wires HomeFilterTagsActivity to a HomeFilterPresenter. The builder's one required input is the
 * parent ActivityComponent. On inject, the component makes the presenter and first gives it the
 * parent's lifecycle provider and context. It then adds a new HomeServiceImpl and a new
 * UserServiceImpl, each with a fresh repository, and sets that presenter on the activity. Every
 * call repeats the whole construction, with no shared or scoped instances.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.HomeRepository;
import com.quaribex.mcatch.data.repository.UserRepository;
import com.quaribex.mcatch.inject.module.HomeModel;
import com.quaribex.mcatch.inject.module.UserModel;
import com.quaribex.mcatch.mvp.presenter.home.HomeFilterPresenter;
import com.quaribex.mcatch.mvp.presenter.home.HomeFilterPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.home.HomeFilterPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;
import com.quaribex.mcatch.service.impl.HomeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.HomeServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.UserServiceImpl;
import com.quaribex.mcatch.service.impl.UserServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.UserServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.home.HomeFilterTagsActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerHomeFilterTagsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Checks only for null; the module is not stored, and HomeRepository is built directly below.
     */
    @Deprecated
    public Builder homeModel(HomeModel homeModel) {
      Preconditions.checkNotNull(homeModel);
      return this;
    }

    /**
     * Null check only; UserRepository is still created with new further down.
     */
    @Deprecated
    public Builder userModel(UserModel userModel) {
      Preconditions.checkNotNull(userModel);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null fails at once with NullPointerException instead of later in build.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public HomeFilterTagsComponent build() {
      // Requires activityComponent to have been set, throwing IllegalStateException otherwise,
      // since every presenter draws its lifecycle provider and context from it.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new HomeFilterTagsComponentImpl(activityComponent);
    }
  }

  public static final class HomeFilterTagsComponentImpl implements HomeFilterTagsComponent {
    public final HomeFilterTagsComponentImpl homeFilterTagsComponentImpl = this;

    /**
     * The parent is held for the component's life and called once per built presenter for each of
     * its two values.
     */
    public final ActivityComponent activityComponent;

    private HomeFilterTagsComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    @CanIgnoreReturnValue
    public final HomeServiceImpl injectHomeServiceImpl(HomeServiceImpl instance) {
      // A new HomeRepository per service instance; nothing here reuses an earlier one.
      HomeServiceImpl_MembersInjector.injectHomeRepository(instance, new HomeRepository());
      return instance;
    }

    public final HomeServiceImpl homeServiceImpl() {
      return injectHomeServiceImpl(HomeServiceImpl_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
      UserServiceImpl_MembersInjector.injectUserRepository(instance, new UserRepository());
      return instance;
    }

    public final UserServiceImpl userServiceImpl() {
      return injectUserServiceImpl(UserServiceImpl_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final HomeFilterPresenter injectHomeFilterPresenter(HomeFilterPresenter instance) {
      // checkNotNullFromComponent throws NullPointerException when the parent returns null, before
      // any service for this presenter is built.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      // Each injection builds one HomeServiceImpl and one UserServiceImpl, two repositories in
      // all, owned by this presenter alone.
      HomeFilterPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImpl());
      HomeFilterPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImpl());
      return instance;
    }

    public final HomeFilterPresenter homeFilterPresenter() {
      return injectHomeFilterPresenter(HomeFilterPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final HomeFilterTagsActivity injectHomeFilterTagsActivity(HomeFilterTagsActivity instance) {
      // Sets the activity's presenter field. A second injection of the same activity replaces it
      // with a newly built presenter.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, homeFilterPresenter());
      return instance;
    }

    @Override
    public void inject(HomeFilterTagsActivity homeFilterTagsActivity) {
      injectHomeFilterTagsActivity(homeFilterTagsActivity);
    }
  }
}
