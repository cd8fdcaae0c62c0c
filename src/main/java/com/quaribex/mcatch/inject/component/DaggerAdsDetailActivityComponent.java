/*
 * Wires an AdsDetailsActivity: a Builder takes the required parent ActivityComponent, and build()
 * returns a component whose inject method gives the activity a newly built AdsDetailPresenter. The
 * presenter gets its lifecycle provider and context from the parent component. It also gets four
 * service objects, and each service is created new with its own new repository. Nothing is cached
 * between calls, so one inject creates one presenter, four services and four repositories, and a
 * second inject creates all of them again.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.AdsRepository;
import com.quaribex.mcatch.data.repository.ChatRepository;
import com.quaribex.mcatch.data.repository.HomeRepository;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.AdsModel;
import com.quaribex.mcatch.inject.module.ChatModel;
import com.quaribex.mcatch.inject.module.HomeModel;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.ads.AdsDetailPresenter;
import com.quaribex.mcatch.mvp.presenter.ads.AdsDetailPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.ads.AdsDetailPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
import com.quaribex.mcatch.service.impl.AdsServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.AdsServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.ChatServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.ChatServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;
import com.quaribex.mcatch.service.impl.HomeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.HomeServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.ads.AdsDetailsActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerAdsDetailActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the parent component until build(). activityComponent must be set first; the module
   * setters can be skipped.
   */
  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Module setters throw NullPointerException on null but otherwise ignore the argument, because
     * no module instance is read when objects are built. The three setters below work the same
     * way.
     */
    @Deprecated
    public Builder adsModel(AdsModel adsModel) {
      Preconditions.checkNotNull(adsModel);
      return this;
    }

    @Deprecated
    public Builder chatModel(ChatModel chatModel) {
      Preconditions.checkNotNull(chatModel);
      return this;
    }

    @Deprecated
    public Builder meModel(MeModel meModel) {
      Preconditions.checkNotNull(meModel);
      return this;
    }

    @Deprecated
    public Builder homeModel(HomeModel homeModel) {
      Preconditions.checkNotNull(homeModel);
      return this;
    }

    /**
     * Null is rejected here at once, so a later failure in build() can only mean this setter was
     * never called.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if activityComponent was never set. Otherwise the parent
     * reference is kept for the component's whole life.
     */
    public AdsDetailActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new AdsDetailActivityComponentImpl(activityComponent);
    }
  }

  /**
   * Keeps only the parent component. Every accessor below creates new objects on each call instead
   * of returning shared ones.
   */
  public static final class AdsDetailActivityComponentImpl implements AdsDetailActivityComponent {
    public final AdsDetailActivityComponentImpl adsDetailActivityComponentImpl = this;

    public final ActivityComponent activityComponent;

    private AdsDetailActivityComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    /**
     * Creates the service through its factory, then fills its repository field. The three service
     * accessors below follow the same create-then-inject pattern.
     */
    public final AdsServiceImpl adsServiceImpl() {
      return injectAdsServiceImpl(AdsServiceImpl_Factory.newInstance());
    }

    public final ChatServiceImpl chatServiceImpl() {
      return injectChatServiceImpl(ChatServiceImpl_Factory.newInstance());
    }

    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final HomeServiceImpl homeServiceImpl() {
      return injectHomeServiceImpl(HomeServiceImpl_Factory.newInstance());
    }

    /**
     * Each call returns a different presenter, so two activities injected through this component
     * never share one.
     */
    public final AdsDetailPresenter adsDetailPresenter() {
      return injectAdsDetailPresenter(AdsDetailPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AdsDetailsActivity adsDetailsActivity) {
      injectAdsDetailsActivity(adsDetailsActivity);
    }

    /**
     * Each service gets its own new repository, so no repository is shared between services or
     * between calls.
     */
    @CanIgnoreReturnValue
    public final AdsServiceImpl injectAdsServiceImpl(AdsServiceImpl instance) {
      AdsServiceImpl_MembersInjector.injectAdsRepository(instance, new AdsRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ChatServiceImpl injectChatServiceImpl(ChatServiceImpl instance) {
      ChatServiceImpl_MembersInjector.injectChatRepository(instance, new ChatRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final HomeServiceImpl injectHomeServiceImpl(HomeServiceImpl instance) {
      HomeServiceImpl_MembersInjector.injectHomeRepository(instance, new HomeRepository());
      return instance;
    }

    /**
     * The base presenter fields are filled first, from the parent component.
     * checkNotNullFromComponent throws NullPointerException if the parent returns null for either
     * value, and this happens before any service is built. The parent is asked again on every
     * call.
     */
    @CanIgnoreReturnValue
    public final AdsDetailPresenter injectAdsDetailPresenter(AdsDetailPresenter instance) {
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      // Each of these four calls builds a new service and repository pair at this point.
      AdsDetailPresenter_MembersInjector.injectAdsServiceImpl(instance, adsServiceImpl());
      AdsDetailPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImpl());
      AdsDetailPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      AdsDetailPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImpl());
      return instance;
    }

    /**
     * Sets the activity's mPresenter field. inject ignores the returned instance; it is returned
     * only for chaining.
     */
    @CanIgnoreReturnValue
    public final AdsDetailsActivity injectAdsDetailsActivity(AdsDetailsActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, adsDetailPresenter());
      return instance;
    }
  }
}
