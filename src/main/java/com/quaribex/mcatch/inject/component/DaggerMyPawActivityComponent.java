/*
 * Assembles the presenter for MyPawActivity from a caller-supplied ActivityComponent. The Builder
 * requires only that parent. inject(MyPawActivity) then creates a MyPawPresenter, sets its
 * lifecycle provider and context from the parent, and gives it a new MeServiceImpl and
 * AdsServiceImpl, each holding a new repository. Every injection produces fresh objects throughout
 * the chain, and the parent reference is the only shared state.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.AdsRepository;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.me.MyPawPresenter;
import com.quaribex.mcatch.mvp.presenter.me.MyPawPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.me.MyPawPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
import com.quaribex.mcatch.service.impl.AdsServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.AdsServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.me.MyPawActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerMyPawActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Null-checks and discards the MeModel; no binding reads from it, so supplying it changes
     * nothing beyond rejecting null.
     */
    @Deprecated
    public Builder meModel(MeModel meModel) {
      Preconditions.checkNotNull(meModel);
      return this;
    }

    /**
     * The only required input; null is rejected here with NullPointerException.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when activityComponent was not set. The Builder has no AdsModel
     * setter, yet the ads service is still built, because AdsRepository is created with new.
     */
    public MyPawActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new MyPawActivityComponentImpl(activityComponent);
    }
  }

  public static final class MyPawActivityComponentImpl implements MyPawActivityComponent {
    public final ActivityComponent activityComponent;

    public final MyPawActivityComponentImpl myPawActivityComponentImpl = this;

    private MyPawActivityComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    /**
     * Returns a new MeServiceImpl with its own MeRepository on each call; no instance is reused.
     */
    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    /**
     * Likewise creates a new AdsServiceImpl with a new AdsRepository every time it is called.
     */
    public final AdsServiceImpl adsServiceImpl() {
      return injectAdsServiceImpl(AdsServiceImpl_Factory.newInstance());
    }

    public final MyPawPresenter myPawPresenter() {
      return injectMyPawPresenter(MyPawPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MyPawActivity myPawActivity) {
      injectMyPawActivity(myPawActivity);
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AdsServiceImpl injectAdsServiceImpl(AdsServiceImpl instance) {
      AdsServiceImpl_MembersInjector.injectAdsRepository(instance, new AdsRepository());
      return instance;
    }

    /**
     * Sets the BasePresenter lifecycle provider and context first, then both services; if the
     * parent returns null for either base value, checkNotNullFromComponent throws
     * NullPointerException before any service is created.
     */
    @CanIgnoreReturnValue
    public final MyPawPresenter injectMyPawPresenter(MyPawPresenter instance) {
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      MyPawPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      MyPawPresenter_MembersInjector.injectAdsServiceImpl(instance, adsServiceImpl());
      return instance;
    }

    /**
     * Builds the full presenter chain and stores it as the activity's mPresenter via
     * BaseMvpActivity's injector.
     */
    @CanIgnoreReturnValue
    public final MyPawActivity injectMyPawActivity(MyPawActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, myPawPresenter());
      return instance;
    }
  }
}
