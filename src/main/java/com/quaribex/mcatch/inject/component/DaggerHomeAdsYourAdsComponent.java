/*
 * Wires HomePinYourAdsActivity to its presenter. The builder takes the parent ActivityComponent,
 * and build checks that it was given. On inject, the component creates a HomePinYourAdsPresenter
 * and gives it the parent's lifecycle provider and context. It then adds a new AdsServiceImpl and
 * a new MeServiceImpl, each holding a new repository, and sets that presenter on the activity.
 * Nothing is cached, so each injection builds the whole chain again.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.AdsRepository;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.AdsModel;
import com.quaribex.mcatch.mvp.presenter.home.HomePinYourAdsPresenter;
import com.quaribex.mcatch.mvp.presenter.home.HomePinYourAdsPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.home.HomePinYourAdsPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
import com.quaribex.mcatch.service.impl.AdsServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.AdsServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.home.HomePinYourAdsActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerHomeAdsYourAdsComponent {
  /**
   * Returns a new, empty builder on every call, so two builders never share a parent component.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Only rejects a null module and returns the builder unchanged; nothing from it is kept, and
     * the component creates its AdsRepository itself.
     */
    @Deprecated
    public Builder adsModel(AdsModel adsModel) {
      Preconditions.checkNotNull(adsModel);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public HomeAdsYourAdsComponent build() {
      // Throws IllegalStateException if activityComponent(...) was never called, because the
      // presenter's lifecycle provider and context can only come from that parent.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new HomeAdsYourAdsComponentImpl(activityComponent);
    }
  }

  public static final class HomeAdsYourAdsComponentImpl implements HomeAdsYourAdsComponent {
    public final HomeAdsYourAdsComponentImpl homeAdsYourAdsComponentImpl = this;

    /**
     * Queried again each time a presenter is built, so lifecycleProvider() and context() run once
     * per injection.
     */
    public final ActivityComponent activityComponent;

    private HomeAdsYourAdsComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    @CanIgnoreReturnValue
    public final AdsServiceImpl injectAdsServiceImpl(AdsServiceImpl instance) {
      AdsServiceImpl_MembersInjector.injectAdsRepository(instance, new AdsRepository());
      return instance;
    }

    public final AdsServiceImpl adsServiceImpl() {
      return injectAdsServiceImpl(AdsServiceImpl_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final HomePinYourAdsPresenter injectHomePinYourAdsPresenter(HomePinYourAdsPresenter instance) {
      // Base fields are filled before the services. checkNotNullFromComponent throws
      // NullPointerException if the parent returns null for either, and the half-filled presenter
      // is then never returned.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      // A new service and repository are made for each call. One injection yields one presenter
      // holding one AdsServiceImpl and one MeServiceImpl, shared with no other presenter.
      HomePinYourAdsPresenter_MembersInjector.injectAdsServiceImpl(instance, adsServiceImpl());
      HomePinYourAdsPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }

    public final HomePinYourAdsPresenter homePinYourAdsPresenter() {
      return injectHomePinYourAdsPresenter(HomePinYourAdsPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final HomePinYourAdsActivity injectHomePinYourAdsActivity(HomePinYourAdsActivity instance) {
      // The activity gets a fresh presenter each time, so injecting the same activity twice
      // replaces the first presenter with a second, separately built one.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, homePinYourAdsPresenter());
      return instance;
    }

    @Override
    public void inject(HomePinYourAdsActivity homePinYourAdsActivity) {
      injectHomePinYourAdsActivity(homePinYourAdsActivity);
    }
  }
}
