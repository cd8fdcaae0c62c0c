/*
 * Builds the presenter for a FeedbackActivity from a parent ActivityComponent, using Dagger.
 * Builder stores the parent, and build() wraps it in FeedbackActivityComponentImpl. Its inject()
 * sets the activity's presenter to a new FeedbackPresenter that holds the parent's lifecycle
 * provider and context plus one service with its own new repository. No object is reused between
 * calls.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.me.FeedbackPresenter;
import com.quaribex.mcatch.mvp.presenter.me.FeedbackPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.me.FeedbackPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.me.FeedbackActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerFeedbackActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Only checks for null; the module is discarded, so it has no effect on what is injected.
     */
    @Deprecated
    public Builder meModel(MeModel meModel) {
      Preconditions.checkNotNull(meModel);
      return this;
    }

    /**
     * Required before build(), which throws IllegalStateException without it; a null argument
     * throws NullPointerException at once.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public FeedbackActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new FeedbackActivityComponentImpl(activityComponent);
    }
  }

  public static final class FeedbackActivityComponentImpl implements FeedbackActivityComponent {
    public final FeedbackActivityComponentImpl feedbackActivityComponentImpl = this;

    public final ActivityComponent activityComponent;

    private FeedbackActivityComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    /**
     * Each call yields a distinct service holding a distinct repository.
     */
    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final FeedbackPresenter feedbackPresenter() {
      return injectFeedbackPresenter(FeedbackPresenter_Factory.newInstance());
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
      injectFeedbackActivity(feedbackActivity);
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    /**
     * The parent-supplied fields are set first, then the service. A null from lifecycleProvider()
     * or context() throws NullPointerException through checkNotNullFromComponent.
     */
    @CanIgnoreReturnValue
    public final FeedbackPresenter injectFeedbackPresenter(FeedbackPresenter instance) {
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      FeedbackPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }

    /**
     * One call makes one presenter, one service and one repository, and it replaces whatever
     * mPresenter held.
     */
    @CanIgnoreReturnValue
    public final FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, feedbackPresenter());
      return instance;
    }
  }
}
