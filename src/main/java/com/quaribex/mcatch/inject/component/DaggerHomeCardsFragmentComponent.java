/*
 * Wires HomeCardsFragment to a HomeUserCardsPresenter. The builder only stores the parent
 * ActivityComponent, which build requires. On inject, the component makes the presenter and fills
 * it with the parent's lifecycle provider and context. It then adds new HomeServiceImpl,
 * ChatServiceImpl and MeServiceImpl objects, each with its own new repository, and sets the
 * presenter on the fragment. No instance is kept between calls. One injection therefore creates
 * one presenter, three services and three repositories.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.ChatRepository;
import com.quaribex.mcatch.data.repository.HomeRepository;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.ChatModel;
import com.quaribex.mcatch.inject.module.HomeModel;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.home.HomeUserCardsPresenter;
import com.quaribex.mcatch.mvp.presenter.home.HomeUserCardsPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.home.HomeUserCardsPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.ChatServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.ChatServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;
import com.quaribex.mcatch.service.impl.HomeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.HomeServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.home.HomeCardsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerHomeCardsFragmentComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Rejects a null module and otherwise keeps nothing from it; HomeRepository is created
     * directly further down.
     */
    @Deprecated
    public Builder homeModel(HomeModel homeModel) {
      Preconditions.checkNotNull(homeModel);
      return this;
    }

    /**
     * Same as homeModel: a null check, with no effect on what the component builds.
     */
    @Deprecated
    public Builder chatModel(ChatModel chatModel) {
      Preconditions.checkNotNull(chatModel);
      return this;
    }

    /**
     * Same null-only check; MeRepository is still created with new below.
     */
    @Deprecated
    public Builder meModel(MeModel meModel) {
      Preconditions.checkNotNull(meModel);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is refused here with NullPointerException, so a later build failure can only mean
      // this method was never called.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public HomeCardsFragmentComponent build() {
      // Fails with IllegalStateException before any object is created when no parent was supplied.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new HomeCardsFragmentComponentImpl(activityComponent);
    }
  }

  public static final class HomeCardsFragmentComponentImpl implements HomeCardsFragmentComponent {
    public final HomeCardsFragmentComponentImpl homeCardsFragmentComponentImpl = this;

    /**
     * Source of the lifecycle provider and context given to every presenter this component builds.
     */
    public final ActivityComponent activityComponent;

    private HomeCardsFragmentComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    @CanIgnoreReturnValue
    public final HomeServiceImpl injectHomeServiceImpl(HomeServiceImpl instance) {
      // Each HomeServiceImpl gets its own HomeRepository, so two injected fragments never share
      // one through this component.
      HomeServiceImpl_MembersInjector.injectHomeRepository(instance, new HomeRepository());
      return instance;
    }

    public final HomeServiceImpl homeServiceImpl() {
      return injectHomeServiceImpl(HomeServiceImpl_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final ChatServiceImpl injectChatServiceImpl(ChatServiceImpl instance) {
      ChatServiceImpl_MembersInjector.injectChatRepository(instance, new ChatRepository());
      return instance;
    }

    public final ChatServiceImpl chatServiceImpl() {
      return injectChatServiceImpl(ChatServiceImpl_Factory.newInstance());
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
    public final HomeUserCardsPresenter injectHomeUserCardsPresenter(HomeUserCardsPresenter instance) {
      // Base presenter fields come first and come from the parent; a null from either parent
      // method stops injection with NullPointerException.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      // Each of these three calls builds a new service and a new repository. Injecting two
      // fragments makes six services and six repositories in total.
      HomeUserCardsPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImpl());
      HomeUserCardsPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImpl());
      HomeUserCardsPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }

    public final HomeUserCardsPresenter homeUserCardsPresenter() {
      return injectHomeUserCardsPresenter(HomeUserCardsPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final HomeCardsFragment injectHomeCardsFragment(HomeCardsFragment instance) {
      // The fragment injector sets the presenter field, and a repeated injection overwrites it
      // with a newly built presenter.
      BaseMvpFragment_MembersInjector.injectMPresenter(instance, homeUserCardsPresenter());
      return instance;
    }

    @Override
    public void inject(HomeCardsFragment homeCardsFragment) {
      // Returns nothing, unlike the injectHomeCardsFragment method it delegates to.
      injectHomeCardsFragment(homeCardsFragment);
    }
  }
}
