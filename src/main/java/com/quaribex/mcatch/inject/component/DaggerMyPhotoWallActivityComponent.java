/*
 * Wires MyPhotoWallActivity to a MyNoPhotoWallPresenter, the same presenter type the no-photo-wall
 * component uses. The Builder takes the parent ActivityComponent. Each inject call creates a
 * presenter, fills its lifecycle provider and context from that parent, gives it a new
 * MeServiceImpl over a new MeRepository, and assigns it to the activity. No instance outlives a
 * single injection.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.me.MyNoPhotoWallPresenter;
import com.quaribex.mcatch.mvp.presenter.me.MyNoPhotoWallPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.me.MyNoPhotoWallPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.me.MyPhotoWallActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerMyPhotoWallActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Accepts a MeModel only to null-check it; the value is not kept because MeRepository is
     * constructed directly.
     */
    @Deprecated
    public Builder meModel(MeModel meModel) {
      Preconditions.checkNotNull(meModel);
      return this;
    }

    /**
     * Must be set before build(); a null argument throws NullPointerException here.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if activityComponent is null, so every built component holds a
     * non-null parent.
     */
    public MyPhotoWallActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new MyPhotoWallActivityComponentImpl(activityComponent);
    }
  }

  public static final class MyPhotoWallActivityComponentImpl implements MyPhotoWallActivityComponent {
    public final ActivityComponent activityComponent;

    public final MyPhotoWallActivityComponentImpl myPhotoWallActivityComponentImpl = this;

    private MyPhotoWallActivityComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    /**
     * Each call yields a distinct MeServiceImpl and MeRepository, so nothing is shared between
     * presenters.
     */
    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final MyNoPhotoWallPresenter myNoPhotoWallPresenter() {
      return injectMyNoPhotoWallPresenter(MyNoPhotoWallPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MyPhotoWallActivity myPhotoWallActivity) {
      injectMyPhotoWallActivity(myPhotoWallActivity);
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    /**
     * Base fields come first, then the service; a null lifecycle provider or context from the
     * parent makes checkNotNullFromComponent throw NullPointerException.
     */
    @CanIgnoreReturnValue
    public final MyNoPhotoWallPresenter injectMyNoPhotoWallPresenter(MyNoPhotoWallPresenter instance) {
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      MyNoPhotoWallPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }

    /**
     * The activity receives a MyNoPhotoWallPresenter as its mPresenter, built fresh on every
     * injection through BaseMvpActivity's injector.
     */
    @CanIgnoreReturnValue
    public final MyPhotoWallActivity injectMyPhotoWallActivity(MyPhotoWallActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, myNoPhotoWallPresenter());
      return instance;
    }
  }
}
