/*
 * Wires ChatMatchListActivity with Dagger. After the builder receives the parent
 * ActivityComponent, inject() builds a ChatMatchUserPresenter, fills its lifecycle provider and
 * context from that parent, gives it a new ChatServiceImpl holding a new ChatRepository, and sets
 * the presenter on the activity. No object is cached, so each inject call constructs exactly one
 * presenter, one service and one repository.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.ChatRepository;
import com.quaribex.mcatch.inject.module.ChatModel;
import com.quaribex.mcatch.mvp.presenter.chat.ChatMatchUserPresenter;
import com.quaribex.mcatch.mvp.presenter.chat.ChatMatchUserPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.chat.ChatMatchUserPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.ChatServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.ChatServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.chat.ChatMatchListActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerChatMatchUserListComponent {
  /**
   * Independent builder per call; build() needs activityComponent(...) first.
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
      // Null still throws NullPointerException; the module value is dropped after the check.
      Preconditions.checkNotNull(chatModel);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public ChatMatchUserListComponent build() {
      // A missing parent means IllegalStateException here rather than a failure later inside
      // inject().
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new ChatMatchUserListComponentImpl(activityComponent);
    }
  }

  public static final class ChatMatchUserListComponentImpl implements ChatMatchUserListComponent {
    public final ChatMatchUserListComponentImpl chatMatchUserListComponentImpl = this;

    public final ActivityComponent activityComponent;

    private ChatMatchUserListComponentImpl(ActivityComponent activityComponentParam) {
      // Kept so each presenter injection can read lifecycleProvider() and context() from the
      // parent at that moment.
      this.activityComponent = activityComponentParam;
    }

    @Override
    public void inject(ChatMatchListActivity chatMatchListActivity) {
      injectChatMatchListActivity(chatMatchListActivity);
    }

    public final ChatServiceImpl chatServiceImpl() {
      // Builds a distinct service on each call, wired with its own ChatRepository.
      return injectChatServiceImpl(ChatServiceImpl_Factory.newInstance());
    }

    public final ChatMatchUserPresenter chatMatchUserPresenter() {
      return injectChatMatchUserPresenter(ChatMatchUserPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final ChatServiceImpl injectChatServiceImpl(ChatServiceImpl instance) {
      ChatServiceImpl_MembersInjector.injectChatRepository(instance, new ChatRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ChatMatchUserPresenter injectChatMatchUserPresenter(ChatMatchUserPresenter instance) {
      // A null from the parent throws NullPointerException; since the lifecycle provider is set
      // first, a null context leaves the lifecycle provider set but the context not.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      ChatMatchUserPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ChatMatchListActivity injectChatMatchListActivity(ChatMatchListActivity instance) {
      // The presenter is fully injected before the activity receives it.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, chatMatchUserPresenter());
      return instance;
    }
  }
}
