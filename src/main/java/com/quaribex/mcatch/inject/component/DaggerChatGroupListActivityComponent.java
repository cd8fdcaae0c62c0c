/*
 * Builds the object graph for ChatGroupListActivity with Dagger. The builder takes the parent
 * ActivityComponent, and inject() then constructs a ChatGroupListPresenter, fills its lifecycle
 * provider and context from that parent, gives it a newly made ChatServiceImpl backed by a new
 * ChatRepository, and sets the presenter on the activity. Nothing is cached, so every inject call
 * yields a fresh presenter, service and repository. The only state the implementation keeps is the
 * parent component.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.ChatRepository;
import com.quaribex.mcatch.inject.module.ChatModel;
import com.quaribex.mcatch.mvp.presenter.chat.ChatGroupListPresenter;
import com.quaribex.mcatch.mvp.presenter.chat.ChatGroupListPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.chat.ChatGroupListPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.ChatServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.ChatServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.chat.ChatGroupListActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerChatGroupListActivityComponent {
  /**
   * Starts a fresh builder; activityComponent(...) must be called on it before build(), while
   * chatModel(...) may be skipped.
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
    public Builder chatModel(ChatModel chatModel) {
      // A null module still throws NullPointerException here, even though the argument is
      // otherwise ignored.
      Preconditions.checkNotNull(chatModel);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public ChatGroupListActivityComponent build() {
      // Throws IllegalStateException if the parent component was never supplied, so no component
      // can exist without it.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new ChatGroupListActivityComponentImpl(activityComponent);
    }
  }

  public static final class ChatGroupListActivityComponentImpl implements ChatGroupListActivityComponent {
    public final ChatGroupListActivityComponentImpl chatGroupListActivityComponentImpl = this;

    public final ActivityComponent activityComponent;

    private ChatGroupListActivityComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    @Override
    public void inject(ChatGroupListActivity chatGroupListActivity) {
      injectChatGroupListActivity(chatGroupListActivity);
    }

    public final ChatServiceImpl chatServiceImpl() {
      // The service is constructed with no arguments and its repository is set afterwards, so each
      // call yields a distinct service and repository.
      return injectChatServiceImpl(ChatServiceImpl_Factory.newInstance());
    }

    public final ChatGroupListPresenter chatGroupListPresenter() {
      return injectChatGroupListPresenter(ChatGroupListPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final ChatServiceImpl injectChatServiceImpl(ChatServiceImpl instance) {
      ChatServiceImpl_MembersInjector.injectChatRepository(instance, new ChatRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ChatGroupListPresenter injectChatGroupListPresenter(ChatGroupListPresenter instance) {
      // The parent supplies the lifecycle provider and context; a null from either makes
      // checkNotNullFromComponent throw NullPointerException during injection.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      ChatGroupListPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ChatGroupListActivity injectChatGroupListActivity(ChatGroupListActivity instance) {
      // Builds a new presenter per call, so injecting one activity twice leaves it with a second,
      // unrelated presenter graph.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, chatGroupListPresenter());
      return instance;
    }
  }
}
