/*
 * Wires ChatMatchProfileActivity with Dagger. The builder requires the parent ActivityComponent,
 * and its four module setters only null-check their argument. inject() builds a
 * ChatUserPersonalPresenter, fills its lifecycle provider and context from the parent, then
 * injects the Me, Home, Chat and Ads services, each built on demand around its own new repository,
 * and finally sets the presenter on the activity. Since nothing is cached, one inject call
 * constructs 1 presenter, 4 services and 4 repositories.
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
import com.quaribex.mcatch.mvp.presenter.chat.ChatUserPersonalPresenter;
import com.quaribex.mcatch.mvp.presenter.chat.ChatUserPersonalPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.chat.ChatUserPersonalPresenter_MembersInjector;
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
import com.quaribex.mcatch.ui.chat.ChatMatchProfileActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerChatMatchProfileComponent {
  /**
   * Fresh builder per call; only activityComponent(...) is mandatory before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder meModel(MeModel meModel) {
      // Rejects null with NullPointerException; the module itself is not retained.
      Preconditions.checkNotNull(meModel);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder homeModel(HomeModel homeModel) {
      // Like meModel(...) and the Ads and Chat setters below, only the null check has any effect.
      Preconditions.checkNotNull(homeModel);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder adsModel(AdsModel adsModel) {
      Preconditions.checkNotNull(adsModel);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder chatModel(ChatModel chatModel) {
      Preconditions.checkNotNull(chatModel);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // A null parent fails immediately here, before build() checks that one was set at all.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public ChatMatchProfileComponent build() {
      // Throws IllegalStateException when no parent was given, so every built component can reach
      // lifecycleProvider() and context().
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new ChatMatchProfileComponentImpl(activityComponent);
    }
  }

  public static final class ChatMatchProfileComponentImpl implements ChatMatchProfileComponent {
    public final ChatMatchProfileComponentImpl chatMatchProfileComponentImpl = this;

    public final ActivityComponent activityComponent;

    private ChatMatchProfileComponentImpl(ActivityComponent activityComponentParam) {
      // Held for the lifetime of the component and read again on every presenter injection, not
      // copied once.
      this.activityComponent = activityComponentParam;
    }

    @Override
    public void inject(ChatMatchProfileActivity chatMatchProfileActivity) {
      injectChatMatchProfileActivity(chatMatchProfileActivity);
    }

    /**
     * Each of these four providers constructs with no arguments and then field-injects, so calls
     * never share an instance.
     */
    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final HomeServiceImpl homeServiceImpl() {
      return injectHomeServiceImpl(HomeServiceImpl_Factory.newInstance());
    }

    public final ChatServiceImpl chatServiceImpl() {
      return injectChatServiceImpl(ChatServiceImpl_Factory.newInstance());
    }

    public final AdsServiceImpl adsServiceImpl() {
      return injectAdsServiceImpl(AdsServiceImpl_Factory.newInstance());
    }

    public final ChatUserPersonalPresenter chatUserPersonalPresenter() {
      // Presenter construction triggers the four service providers through
      // injectChatUserPersonalPresenter, so one call here fans out into eight further object
      // creations.
      return injectChatUserPersonalPresenter(ChatUserPersonalPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final HomeServiceImpl injectHomeServiceImpl(HomeServiceImpl instance) {
      // A new HomeRepository per service; repositories are not reused across services or inject
      // calls.
      HomeServiceImpl_MembersInjector.injectHomeRepository(instance, new HomeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ChatServiceImpl injectChatServiceImpl(ChatServiceImpl instance) {
      ChatServiceImpl_MembersInjector.injectChatRepository(instance, new ChatRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AdsServiceImpl injectAdsServiceImpl(AdsServiceImpl instance) {
      // The Ads service likewise gets its own AdsRepository, making four repositories per inject
      // call in total.
      AdsServiceImpl_MembersInjector.injectAdsRepository(instance, new AdsRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ChatUserPersonalPresenter injectChatUserPersonalPresenter(ChatUserPersonalPresenter instance) {
      // Parent-supplied values are null-checked here; either one returning null throws
      // NullPointerException and leaves the presenter partly injected.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      // The four service setters run in Me, Home, Chat, Ads order, each creating its service and
      // repository at that moment.
      ChatUserPersonalPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      ChatUserPersonalPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImpl());
      ChatUserPersonalPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImpl());
      ChatUserPersonalPresenter_MembersInjector.injectAdsServiceImpl(instance, adsServiceImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ChatMatchProfileActivity injectChatMatchProfileActivity(ChatMatchProfileActivity instance) {
      // The presenter is complete before the activity sees it, as chatUserPersonalPresenter()
      // finishes all injection first.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, chatUserPersonalPresenter());
      return instance;
    }
  }
}
