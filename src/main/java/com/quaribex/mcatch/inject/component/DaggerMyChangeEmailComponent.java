/*
 * Connects MyChangeEmailActivity to a MyChangeEmailPresenter backed by a MeServiceImpl, using an
 * ActivityComponent supplied through the builder. The ActivityComponent must be set before build,
 * and inject then creates the whole chain anew. The chain runs from a new MeRepository to a new
 * MeServiceImpl to a new presenter, which also gets the lifecycle provider and context. The
 * presenter is assigned to the activity last.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.me.MyChangeEmailPresenter;
import com.quaribex.mcatch.mvp.presenter.me.MyChangeEmailPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.me.MyChangeEmailPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.me.MyChangeEmailActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerMyChangeEmailComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Only rejects a null MeModel; the module itself is not kept or used.
     */
    @Deprecated
    public Builder meModel(MeModel meModel) {
      Preconditions.checkNotNull(meModel);
      return this;
    }

    /**
     * Throws NullPointerException at once for null, so the later build check only catches a
     * skipped call.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public MyChangeEmailComponent build() {
      // Throws IllegalStateException if activityComponent is still null at this point.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new MyChangeEmailComponentImpl(activityComponent);
    }
  }

  /**
   * Apart from the ActivityComponent it holds no state, so every accessor call returns new
   * instances.
   */
  public static final class MyChangeEmailComponentImpl implements MyChangeEmailComponent {
    public final ActivityComponent activityComponent;

    public final MyChangeEmailComponentImpl myChangeEmailComponentImpl = this;

    private MyChangeEmailComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    /**
     * Creates a new MeServiceImpl and its own MeRepository on every call.
     */
    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final MyChangeEmailPresenter myChangeEmailPresenter() {
      return injectMyChangeEmailPresenter(MyChangeEmailPresenter_Factory.newInstance());
    }

    /**
     * Each call injects a newly built presenter, so repeating it on one activity replaces the
     * earlier presenter.
     */
    @Override
    public void inject(MyChangeEmailActivity activity) {
      injectMyChangeEmailActivity(activity);
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector
          .injectMeRepository(instance, new MeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MyChangeEmailPresenter injectMyChangeEmailPresenter(MyChangeEmailPresenter instance) {
      // The lifecycle provider and context are checked before the service is made. A null from
      // either ActivityComponent method stops injection with an exception.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      MyChangeEmailPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MyChangeEmailActivity injectMyChangeEmailActivity(MyChangeEmailActivity instance) {
      // myChangeEmailPresenter() runs to completion before the setter, so the activity receives a
      // fully injected presenter.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, myChangeEmailPresenter());
      return instance;
    }
  }
}
