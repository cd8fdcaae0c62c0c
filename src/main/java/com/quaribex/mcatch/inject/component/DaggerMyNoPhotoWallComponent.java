/*
 * Wires MyNoPhotoWallActivity to a MyNoPhotoWallPresenter. A caller sets an ActivityComponent on
 * the Builder and calls build(). Each inject call then creates a presenter, takes its lifecycle
 * provider and context from that ActivityComponent, gives it a new MeServiceImpl backed by a new
 * MeRepository, and assigns it as the activity's presenter. Unlike the fragment and paw
 * components, no ads service is involved.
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
import com.quaribex.mcatch.ui.me.MyNoPhotoWallActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerMyNoPhotoWallComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * The MeModel argument is only null-checked and never stored, because MeRepository is built
     * with new rather than taken from the module.
     */
    @Deprecated
    public Builder meModel(MeModel meModel) {
      Preconditions.checkNotNull(meModel);
      return this;
    }

    /**
     * Required before build(); passing null throws NullPointerException immediately.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException if activityComponent is still null, which guarantees the
     * presenter injection below always has a parent to read from.
     */
    public MyNoPhotoWallComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new MyNoPhotoWallComponentImpl(activityComponent);
    }
  }

  public static final class MyNoPhotoWallComponentImpl implements MyNoPhotoWallComponent {
    public final ActivityComponent activityComponent;

    public final MyNoPhotoWallComponentImpl myNoPhotoWallComponentImpl = this;

    private MyNoPhotoWallComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    /**
     * Each call creates a separate MeServiceImpl and MeRepository; there is no scoping, so
     * repeated injections do not share data-layer objects.
     */
    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final MyNoPhotoWallPresenter myNoPhotoWallPresenter() {
      return injectMyNoPhotoWallPresenter(MyNoPhotoWallPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MyNoPhotoWallActivity myNoPhotoWallActivity) {
      injectMyNoPhotoWallActivity(myNoPhotoWallActivity);
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    /**
     * Base presenter fields are set before the service; checkNotNullFromComponent throws
     * NullPointerException when the parent returns null for the lifecycle provider or the context.
     */
    @CanIgnoreReturnValue
    public final MyNoPhotoWallPresenter injectMyNoPhotoWallPresenter(MyNoPhotoWallPresenter instance) {
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      MyNoPhotoWallPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }

    /**
     * Assigns a newly built presenter to the activity's mPresenter through BaseMvpActivity's
     * injector, so calling inject twice replaces the earlier presenter.
     */
    @CanIgnoreReturnValue
    public final MyNoPhotoWallActivity injectMyNoPhotoWallActivity(MyNoPhotoWallActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, myNoPhotoWallPresenter());
      return instance;
    }
  }
}
