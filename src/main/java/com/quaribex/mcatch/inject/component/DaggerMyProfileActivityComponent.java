/*
 * Wires a MyProfileActivity to its presenter by building a small object graph on demand from a
 * parent ActivityComponent. The Builder collects that parent and rejects null, and build() hands
 * it to MyProfileActivityComponentImpl, whose inject() stores a new MyNoPhotoWallPresenter in the
 * activity. Each presenter gets the parent's lifecycle provider and context, plus a fresh
 * MeServiceImpl backed by a new MeRepository. Nothing is cached, so every call builds new objects,
 * and the only state held is the parent component.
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
import com.quaribex.mcatch.ui.me.MyProfileActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyProfileActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("ConstantConditions")
  public static final class Builder {
    /**
     * Null until activityComponent(...) is called; build() refuses to proceed while it is still
     * null.
     */
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder meModel(MeModel meModel) {
      // A null module still fails with a NullPointerException, though a non-null one is simply
      // dropped.
      Preconditions.checkNotNull(meModel);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Rejects null immediately, so a missing parent surfaces at the setter rather than deep
      // inside injection.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public MyProfileActivityComponent build() {
      // Throws IllegalStateException if activityComponent(...) was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new MyProfileActivityComponentImpl(activityComponent);
    }
  }

  public static final class MyProfileActivityComponentImpl implements MyProfileActivityComponent {
    public final ActivityComponent activityComponent;

    public final MyProfileActivityComponentImpl myProfileActivityComponentImpl = this;

    private MyProfileActivityComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    @Override
    public void inject(MyProfileActivity myProfileActivity) {
      injectMyProfileActivity(myProfileActivity);
    }

    public final MeServiceImpl meServiceImpl() {
      // Unscoped: every call yields a distinct service holding its own new MeRepository.
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final MyNoPhotoWallPresenter myNoPhotoWallPresenter() {
      return injectMyNoPhotoWallPresenter(MyNoPhotoWallPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final MyProfileActivity injectMyProfileActivity(MyProfileActivity instance) {
      // Overwrites mPresenter with a brand-new presenter, so injecting the same activity twice
      // swaps in a second presenter.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, myNoPhotoWallPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MyNoPhotoWallPresenter injectMyNoPhotoWallPresenter(MyNoPhotoWallPresenter instance) {
      // A null lifecycle provider or context from the parent throws a NullPointerException here,
      // before the service is attached.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      MyNoPhotoWallPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }
  }
}
