/*
 * Wires an AdsFragment: the Builder requires a parent ActivityComponent, and the component built
 * from it gives the fragment a new AdsListPresenter on each inject. The presenter gets its
 * lifecycle provider and context from the parent, then four services (ads, home, me, chat). Each
 * service is created new and given a new repository of its own. No instance is kept between calls,
 * so injecting two fragments creates two presenters, eight services and eight repositories.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.AdsRepository;
import com.quaribex.mcatch.data.repository.ChatRepository;
import com.quaribex.mcatch.data.repository.HomeRepository;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.AdsModel;
import com.quaribex.mcatch.inject.module.ChatModel;
import com.quaribex.mcatch.inject.module.HomeModel;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.ads.AdsListPresenter;
import com.quaribex.mcatch.mvp.presenter.ads.AdsListPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.ads.AdsListPresenter_MembersInjector;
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
import com.quaribex.mcatch.ui.ads.AdsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerAdsFragmentComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only activityComponent is required before build(). The four module setters can be omitted.
   */
  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Throws NullPointerException on null, then ignores the module, because nothing below reads a
     * module instance. The other module setters behave the same way.
     */
    @Deprecated
    public Builder adsModel(AdsModel adsModel) {
      Preconditions.checkNotNull(adsModel);
      return this;
    }

    @Deprecated
    public Builder homeModel(HomeModel homeModel) {
      Preconditions.checkNotNull(homeModel);
      return this;
    }

    @Deprecated
    public Builder meModel(MeModel meModel) {
      Preconditions.checkNotNull(meModel);
      return this;
    }

    @Deprecated
    public Builder chatModel(ChatModel chatModel) {
      Preconditions.checkNotNull(chatModel);
      return this;
    }

    /**
     * Rejects null right away, so the requirement check in build() only ever catches an unset
     * value.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when activityComponent was never supplied.
     */
    public AdsFragmentComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new AdsFragmentComponentImpl(activityComponent);
    }
  }

  /**
   * Its only state is the parent component. Every object it hands out is built fresh on request.
   */
  public static final class AdsFragmentComponentImpl implements AdsFragmentComponent {
    public final AdsFragmentComponentImpl adsFragmentComponentImpl = this;

    public final ActivityComponent activityComponent;

    private AdsFragmentComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    /**
     * Each service accessor creates an instance through its factory, then fills its repository
     * field before returning it.
     */
    public final AdsServiceImpl adsServiceImpl() {
      return injectAdsServiceImpl(AdsServiceImpl_Factory.newInstance());
    }

    public final HomeServiceImpl homeServiceImpl() {
      return injectHomeServiceImpl(HomeServiceImpl_Factory.newInstance());
    }

    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final ChatServiceImpl chatServiceImpl() {
      return injectChatServiceImpl(ChatServiceImpl_Factory.newInstance());
    }

    /**
     * Returns a new presenter on each call, so fragments injected through this component never
     * share one.
     */
    public final AdsListPresenter adsListPresenter() {
      return injectAdsListPresenter(AdsListPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AdsFragment adsFragment) {
      injectAdsFragment(adsFragment);
    }

    @CanIgnoreReturnValue
    public final AdsServiceImpl injectAdsServiceImpl(AdsServiceImpl instance) {
      // A new repository per service instance; repositories are never reused across services or
      // calls.
      AdsServiceImpl_MembersInjector.injectAdsRepository(instance, new AdsRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final HomeServiceImpl injectHomeServiceImpl(HomeServiceImpl instance) {
      HomeServiceImpl_MembersInjector.injectHomeRepository(instance, new HomeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ChatServiceImpl injectChatServiceImpl(ChatServiceImpl instance) {
      ChatServiceImpl_MembersInjector.injectChatRepository(instance, new ChatRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AdsListPresenter injectAdsListPresenter(AdsListPresenter instance) {
      // The parent component is queried on every call. A null lifecycle provider or context causes
      // a NullPointerException here, before any service is created.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      // The services are built in ads, home, me, chat order, each with its own new repository.
      AdsListPresenter_MembersInjector.injectAdsServiceImpl(instance, adsServiceImpl());
      AdsListPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImpl());
      AdsListPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      AdsListPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AdsFragment injectAdsFragment(AdsFragment instance) {
      // Fills the fragment's mPresenter field; inject ignores the returned value.
      BaseMvpFragment_MembersInjector.injectMPresenter(instance, adsListPresenter());
      return instance;
    }
  }
}
