/*
 * Supplies the dependencies of VerifyCameraPreview2Activity with Dagger, giving the activity a
 * VerificationPhotoPresenter. The Builder needs the parent ActivityComponent, and the component
 * keeps it as its only state. The data path is: inject(...) builds a presenter, fills its
 * lifecycle provider and context from the parent, then gives it a MeServiceImpl holding a new
 * MeRepository. Each injection builds all of these anew, so instances are never shared across
 * activities or repeated calls.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.me.VerificationPhotoPresenter;
import com.quaribex.mcatch.mvp.presenter.me.VerificationPhotoPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.me.VerificationPhotoPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.login.VerifyCameraPreview2Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerVerifyCameraPreview2Component {
  // Starts configuration; build() fails unless activityComponent(...) is called first.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    @Deprecated
    public Builder meModel(MeModel meModel) {
      // Throws NullPointerException on a null module and otherwise returns this builder for
      // chaining.
      Preconditions.checkNotNull(meModel);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is rejected right away with NullPointerException, keeping a missing parent from
      // reaching injection.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public VerifyCameraPreview2Component build() {
      // Throws IllegalStateException if the parent was never set, because presenter injection
      // needs its lifecycle provider and context.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new VerifyCameraPreview2ComponentImpl(activityComponent);
    }
  }

  public static final class VerifyCameraPreview2ComponentImpl implements VerifyCameraPreview2Component {
    public final VerifyCameraPreview2ComponentImpl verifyCameraPreview2ComponentImpl = this;

    public final ActivityComponent activityComponent;

    private VerifyCameraPreview2ComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;

    }

    public final MeServiceImpl meServiceImpl() {
      // Each call returns a new MeServiceImpl, already given its own MeRepository by
      // injectMeServiceImpl.
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final VerificationPhotoPresenter verificationPhotoPresenter() {
      // Builds a new presenter and injects its base fields and its MeServiceImpl before handing it
      // back.
      return injectVerificationPhotoPresenter(VerificationPhotoPresenter_Factory.newInstance());
    }

    @Override
    public void inject(VerifyCameraPreview2Activity verifyCameraPreview2Activity) {
      // The activity's presenter is set only through this call, so it must run before the activity
      // touches its presenter.
      injectVerifyCameraPreview2Activity(verifyCameraPreview2Activity);
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      // The repository is created with its no-arg constructor per service, so two services never
      // hold the same MeRepository.
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final VerificationPhotoPresenter injectVerificationPhotoPresenter(
        VerificationPhotoPresenter instance) {
      // checkNotNullFromComponent turns a null lifecycle provider or context from the parent into
      // a NullPointerException, stopping injection at that step.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      // meServiceImpl() builds a new service for this presenter alone, with its own repository.
      VerificationPhotoPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    public final VerifyCameraPreview2Activity injectVerifyCameraPreview2Activity(
        VerifyCameraPreview2Activity instance) {
      // Fills the presenter field of the base MVP activity; creating the presenter here causes the
      // presenter, service and repository to be built for this activity.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, verificationPhotoPresenter());
      return instance;
    }
  }
}
