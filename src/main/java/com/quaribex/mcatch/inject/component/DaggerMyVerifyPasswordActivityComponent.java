/*
 * Builds and injects the presenter for MyVerifyPasswordActivity using dependencies drawn from a
 * parent ActivityComponent. A caller obtains a Builder from builder(), passes the parent, and
 * calls build(); the resulting MyVerifyPasswordActivityComponentImpl keeps only that parent. On
 * inject(), a new MyVerifyPasswordPresenter is created and given the parent's lifecycle provider
 * and context. It also receives a new MeServiceImpl that owns a new MeRepository, and is then
 * assigned to the activity's mPresenter. Calls never share objects, since nothing is cached.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.me.MyVerifyPasswordPresenter;
import com.quaribex.mcatch.mvp.presenter.me.MyVerifyPasswordPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.me.MyVerifyPasswordPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.me.MyVerifyPasswordActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyVerifyPasswordActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("ConstantConditions")
  public static final class Builder {
    /**
     * Holds the required parent until build(); it is null until set.
     */
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder meModel(MeModel meModel) {
      // Fails fast on null, but the module itself plays no part in the graph.
      Preconditions.checkNotNull(meModel);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // A null parent throws NullPointerException immediately.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public MyVerifyPasswordActivityComponent build() {
      // If the parent setter was skipped, this throws IllegalStateException instead of returning a
      // half-built component.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new MyVerifyPasswordActivityComponentImpl(activityComponent);
    }
  }

  public static final class MyVerifyPasswordActivityComponentImpl implements MyVerifyPasswordActivityComponent {
    public final ActivityComponent activityComponent;

    public final MyVerifyPasswordActivityComponentImpl myVerifyPasswordActivityComponentImpl = this;

    private MyVerifyPasswordActivityComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    @Override
    public void inject(MyVerifyPasswordActivity myVerifyPasswordActivity) {
      // Fills the activity in place; the returned reference is dropped.
      injectMyVerifyPasswordActivity(myVerifyPasswordActivity);
    }

    public final MeServiceImpl meServiceImpl() {
      // Creates the service bare, then injects its repository, so each call gets its own pair.
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final MyVerifyPasswordPresenter myVerifyPasswordPresenter() {
      return injectMyVerifyPasswordPresenter(MyVerifyPasswordPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final MyVerifyPasswordActivity injectMyVerifyPasswordActivity(
        MyVerifyPasswordActivity instance) {
      // Overwrites the presenter field with a new instance every time inject() runs.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, myVerifyPasswordPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MyVerifyPasswordPresenter injectMyVerifyPasswordPresenter(
        MyVerifyPasswordPresenter instance) {
      // The parent must return non-null here; a null lifecycle provider or context raises
      // NullPointerException before the presenter gets its service.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      MyVerifyPasswordPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }
  }
}
