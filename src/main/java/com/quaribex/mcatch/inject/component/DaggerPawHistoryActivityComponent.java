/*
 * Prepares a PawHistoryActivity by giving it a PawHistoryPresenter built from dependencies of a
 * parent ActivityComponent. builder() returns a Builder that must receive the parent before
 * build() creates PawHistoryActivityComponentImpl. That implementation builds the dependency chain
 * on demand: a MeRepository goes into a new MeServiceImpl, and that service, with the parent's
 * lifecycle provider and context, goes into a new presenter. The presenter then goes into the
 * activity, which is the only place it is kept.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.me.PawHistoryPresenter;
import com.quaribex.mcatch.mvp.presenter.me.PawHistoryPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.me.PawHistoryPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.me.PawHistoryActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPawHistoryActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("ConstantConditions")
  public static final class Builder {
    /**
     * Null until the setter runs; build() rejects a null value.
     */
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder meModel(MeModel meModel) {
      // Null-checks the argument and otherwise ignores it.
      Preconditions.checkNotNull(meModel);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Stores the parent only when it is non-null; a null throws NullPointerException.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public PawHistoryActivityComponent build() {
      // Throws IllegalStateException if no parent was set.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new PawHistoryActivityComponentImpl(activityComponent);
    }
  }

  public static final class PawHistoryActivityComponentImpl implements PawHistoryActivityComponent {
    public final ActivityComponent activityComponent;

    public final PawHistoryActivityComponentImpl pawHistoryActivityComponentImpl = this;

    private PawHistoryActivityComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    @Override
    public void inject(PawHistoryActivity pawHistoryActivity) {
      // The return value is unused; the activity is modified in place.
      injectPawHistoryActivity(pawHistoryActivity);
    }

    public final MeServiceImpl meServiceImpl() {
      // Every call yields a new service with a new repository; nothing is scoped to the component.
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final PawHistoryPresenter pawHistoryPresenter() {
      return injectPawHistoryPresenter(PawHistoryPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final PawHistoryActivity injectPawHistoryActivity(PawHistoryActivity instance) {
      // Calling inject() again on the same activity replaces its presenter with a new one.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, pawHistoryPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PawHistoryPresenter injectPawHistoryPresenter(PawHistoryPresenter instance) {
      // A null lifecycle provider or context from the parent throws NullPointerException here.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      PawHistoryPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }
  }
}
