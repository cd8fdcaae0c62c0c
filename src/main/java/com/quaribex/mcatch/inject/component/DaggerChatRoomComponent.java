/*
 * Builds the presenter for a ChatRoomActivity from a parent ActivityComponent, using Dagger. A
 * caller gets a Builder, sets the parent, and calls build() to get ChatRoomComponentImpl; its
 * inject() then fills the activity's presenter field. Making that presenter pulls the lifecycle
 * provider and context from the parent and adds three service objects, each holding a repository
 * made with new. Nothing is cached, so each inject or provision call makes fresh objects.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.ChatRepository;
import com.quaribex.mcatch.data.repository.HomeRepository;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.ChatModel;
import com.quaribex.mcatch.inject.module.HomeModel;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.chat.ChatRoomPresenter;
import com.quaribex.mcatch.mvp.presenter.chat.ChatRoomPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.chat.ChatRoomPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.ChatServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.ChatServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;
import com.quaribex.mcatch.service.impl.HomeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.HomeServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.chat.ChatRoomActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerChatRoomComponent {
  /**
   * Each call returns a separate, empty builder, and build() on it fails until activityComponent
   * is set.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Rejects null with a NullPointerException but does not store the module, so calling it or
     * leaving it out gives the same object graph.
     */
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
     * This is the one required input; a null argument throws here rather than in build(), and a
     * second call replaces the first value.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if activityComponent was never set; otherwise the new component
     * keeps the parent for its whole life.
     */
    public ChatRoomComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new ChatRoomComponentImpl(activityComponent);
    }
  }

  public static final class ChatRoomComponentImpl implements ChatRoomComponent {
    public final ChatRoomComponentImpl chatRoomComponentImpl = this;

    public final ActivityComponent activityComponent;

    private ChatRoomComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    /**
     * There is no scoping: every call makes a new service and a new repository inside it, so two
     * calls never return the same object.
     */
    public final ChatServiceImpl chatServiceImpl() {
      return injectChatServiceImpl(ChatServiceImpl_Factory.newInstance());
    }

    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final HomeServiceImpl homeServiceImpl() {
      return injectHomeServiceImpl(HomeServiceImpl_Factory.newInstance());
    }

    public final ChatRoomPresenter chatRoomPresenter() {
      return injectChatRoomPresenter(ChatRoomPresenter_Factory.newInstance());
    }

    /**
     * For one activity this makes one presenter, three services and three repositories, and shares
     * none of them with earlier inject calls.
     */
    @Override
    public void inject(ChatRoomActivity chatRoomActivity) {
      injectChatRoomActivity(chatRoomActivity);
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
     * The base-class fields go in before the subclass service fields. Both parent values are
     * fetched again on each call; if either is null, checkNotNullFromComponent throws
     * NullPointerException and injection stops at that point.
     */
    @CanIgnoreReturnValue
    public final ChatRoomPresenter injectChatRoomPresenter(ChatRoomPresenter instance) {
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      ChatRoomPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImpl());
      ChatRoomPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      ChatRoomPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImpl());
      return instance;
    }

    /**
     * Overwrites any presenter the activity already held, so mPresenter is set only once this has
     * run.
     */
    @CanIgnoreReturnValue
    public final ChatRoomActivity injectChatRoomActivity(ChatRoomActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, chatRoomPresenter());
      return instance;
    }
  }
}
