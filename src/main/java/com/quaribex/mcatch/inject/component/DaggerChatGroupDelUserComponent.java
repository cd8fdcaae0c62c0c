/*
 * Wires a ChatDelGroupUserActivity to a ChatGroupDelUserPresenter through a required parent
 * ActivityComponent. Each inject builds a new presenter. The presenter takes its lifecycle
 * provider and context from the parent and gets one new chat service, which in turn gets one new
 * repository. Nothing is kept between calls, so every inject creates one presenter, one service
 * and one repository.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.ChatRepository;
import com.quaribex.mcatch.inject.module.ChatModel;
import com.quaribex.mcatch.mvp.presenter.chat.ChatGroupDelUserPresenter;
import com.quaribex.mcatch.mvp.presenter.chat.ChatGroupDelUserPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.chat.ChatGroupDelUserPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.ChatServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.ChatServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.chat.ChatDelGroupUserActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerChatGroupDelUserComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * activityComponent must be supplied before build(). The chat module setter is optional.
   */
  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Throws NullPointerException on null and otherwise ignores the module, because no module
     * instance is read below.
     */
    @Deprecated
    public Builder chatModel(ChatModel chatModel) {
      Preconditions.checkNotNull(chatModel);
      return this;
    }

    /**
     * Checks for null here, so build() only has to catch the case where this was never called.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when activityComponent is missing.
     */
    public ChatGroupDelUserComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new ChatGroupDelUserComponentImpl(activityComponent);
    }
  }

  /**
   * Its only state is the parent component. Presenters, services and repositories are all created
   * fresh on each request.
   */
  public static final class ChatGroupDelUserComponentImpl implements ChatGroupDelUserComponent {
    public final ChatGroupDelUserComponentImpl chatGroupDelUserComponentImpl = this;

    public final ActivityComponent activityComponent;

    private ChatGroupDelUserComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    /**
     * Creates the service through its factory, then fills its repository field before returning
     * it.
     */
    public final ChatServiceImpl chatServiceImpl() {
      return injectChatServiceImpl(ChatServiceImpl_Factory.newInstance());
    }

    public final ChatGroupDelUserPresenter chatGroupDelUserPresenter() {
      return injectChatGroupDelUserPresenter(ChatGroupDelUserPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ChatDelGroupUserActivity chatDelGroupUserActivity) {
      injectChatDelGroupUserActivity(chatDelGroupUserActivity);
    }

    @CanIgnoreReturnValue
    public final ChatServiceImpl injectChatServiceImpl(ChatServiceImpl instance) {
      // A new repository per service; none is shared between calls.
      ChatServiceImpl_MembersInjector.injectChatRepository(instance, new ChatRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ChatGroupDelUserPresenter injectChatGroupDelUserPresenter(
        ChatGroupDelUserPresenter instance) {
      // Reads the lifecycle provider and context from the parent on each call. If either is null,
      // a NullPointerException is thrown before the chat service is built.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      ChatGroupDelUserPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ChatDelGroupUserActivity injectChatDelGroupUserActivity(
        ChatDelGroupUserActivity instance) {
      // Sets the activity's mPresenter field with a new presenter. inject ignores the returned
      // instance.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, chatGroupDelUserPresenter());
      return instance;
    }
  }
}
