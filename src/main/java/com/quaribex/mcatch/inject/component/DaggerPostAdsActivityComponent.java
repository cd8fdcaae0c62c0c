/*
 * Injects PostAdsActivity with an AdsPortPresenter built from a parent ActivityComponent. The
 * Builder takes the parent and rejects null, and build() creates PostAdsActivityComponentImpl
 * holding it as its only state. Each inject() call creates an AdsRepository and an AdsServiceImpl
 * that receives it. It then creates an AdsPortPresenter, which gets the parent's lifecycle
 * provider and context before the service, and stores that presenter as the activity's mPresenter.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.AdsRepository;
import com.quaribex.mcatch.inject.module.AdsModel;
import com.quaribex.mcatch.mvp.presenter.ads.AdsPortPresenter;
import com.quaribex.mcatch.mvp.presenter.ads.AdsPortPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.ads.AdsPortPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
import com.quaribex.mcatch.service.impl.AdsServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.AdsServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.ads.PostAdsActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPostAdsActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("ConstantConditions")
  public static final class Builder {
    /**
     * Required parent; it is still null if the setter was never called.
     */
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder adsModel(AdsModel adsModel) {
      // Null is rejected even though the module is not kept.
      Preconditions.checkNotNull(adsModel);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Throws NullPointerException at once for a null parent.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public PostAdsActivityComponent build() {
      // Fails with IllegalStateException when the parent is missing.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new PostAdsActivityComponentImpl(activityComponent);
    }
  }

  public static final class PostAdsActivityComponentImpl implements PostAdsActivityComponent {
    public final ActivityComponent activityComponent;

    public final PostAdsActivityComponentImpl postAdsActivityComponentImpl = this;

    private PostAdsActivityComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    @Override
    public void inject(PostAdsActivity postAdsActivity) {
      // The returned activity is the same object and is discarded.
      injectPostAdsActivity(postAdsActivity);
    }

    public final AdsServiceImpl adsServiceImpl() {
      // Unscoped: a new service and a new AdsRepository are made per call.
      return injectAdsServiceImpl(AdsServiceImpl_Factory.newInstance());
    }

    public final AdsPortPresenter adsPortPresenter() {
      return injectAdsPortPresenter(AdsPortPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final PostAdsActivity injectPostAdsActivity(PostAdsActivity instance) {
      // One presenter is made per inject() call; re-injecting an activity replaces its presenter.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, adsPortPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AdsServiceImpl injectAdsServiceImpl(AdsServiceImpl instance) {
      AdsServiceImpl_MembersInjector.injectAdsRepository(instance, new AdsRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AdsPortPresenter injectAdsPortPresenter(AdsPortPresenter instance) {
      // The parent must return non-null; a null lifecycle provider or context throws
      // NullPointerException before the service is attached.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      // Example: injecting two activities builds two presenters, two services and two
      // repositories.
      AdsPortPresenter_MembersInjector.injectAdsServiceImpl(instance, adsServiceImpl());
      return instance;
    }
  }
}
