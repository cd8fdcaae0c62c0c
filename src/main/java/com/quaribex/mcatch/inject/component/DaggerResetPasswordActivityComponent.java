/*
 * Wires a ResetPasswordActivity to its presenter, with a parent ActivityComponent as the only
 * outside dependency. The Builder collects that parent, and build() checks it is present before
 * handing it to ResetPasswordActivityComponentImpl. inject() then constructs a
 * ResetPasswordPresenter and fills its lifecycle provider and context from the parent. It also
 * gives the presenter freshly built MeServiceImpl and UserServiceImpl objects, each holding a new
 * repository, and stores the presenter in the activity's mPresenter. Nothing is cached, so every
 * inject call yields a separate presenter, services and repositories.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.data.repository.UserRepository;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.me.ResetPasswordPresenter;
import com.quaribex.mcatch.mvp.presenter.me.ResetPasswordPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.me.ResetPasswordPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.UserServiceImpl;
import com.quaribex.mcatch.service.impl.UserServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.UserServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.login.ResetPasswordActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerResetPasswordActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  // This public field is written by activityComponent() and read by build(); it stays null until
  // that setter runs.
  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * The argument is null-checked and then dropped, so calling this or not changes nothing in the
     * built component.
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

    public ResetPasswordActivityComponent build() {
      // Throws IllegalStateException naming ActivityComponent when activityComponent() was never
      // called, so a missing parent fails here rather than at injection time.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new ResetPasswordActivityComponentImpl(activityComponent);
    }
  }

  public static final class ResetPasswordActivityComponentImpl implements ResetPasswordActivityComponent {
    public final ResetPasswordActivityComponentImpl resetPasswordActivityComponentImpl = this;

    public final ActivityComponent activityComponent;

    private ResetPasswordActivityComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    @Override
    public void inject(ResetPasswordActivity resetPasswordActivity) {
      injectResetPasswordActivity(resetPasswordActivity);
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      // A new MeRepository is made on each call, so two services never share one repository.
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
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
    public final ResetPasswordPresenter injectResetPasswordPresenter(ResetPasswordPresenter instance) {
      // The lifecycle provider and context are taken from the parent at injection time; if the
      // parent returns null for either, a NullPointerException is thrown and the presenter is left
      // partly filled.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      ResetPasswordPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      ResetPasswordPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImpl());
      return instance;
    }

    public final ResetPasswordPresenter resetPasswordPresenter() {
      return injectResetPasswordPresenter(ResetPasswordPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
      // A fresh presenter is built each time, so injecting the same activity twice replaces its
      // earlier presenter.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, resetPasswordPresenter());
      return instance;
    }
  }
}
