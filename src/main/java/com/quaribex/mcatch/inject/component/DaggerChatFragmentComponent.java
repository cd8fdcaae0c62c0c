/*
 * Wires two fragment types, ChatListFragment and ChatFragment, to a ChatPresenter using a required
 * parent ActivityComponent. Each inject builds a new presenter. The presenter takes its lifecycle
 * provider and context from the parent and gets a new chat service and a new me service, each with
 * its own new repository. Both inject overloads end at the same mPresenter setter, so the two
 * fragment types get the same kind of presenter but never the same instance.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.ChatRepository;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.ChatModel;
import com.quaribex.mcatch.mvp.presenter.chat.ChatPresenter;
import com.quaribex.mcatch.mvp.presenter.chat.ChatPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.chat.ChatPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.ChatServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.ChatServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.chat.ChatFragment;
import com.quaribex.mcatch.ui.chat.ChatListFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerChatFragmentComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * build() needs activityComponent. The chat module setter can be left out.
   */
  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Throws NullPointerException on null, then ignores the module, since no module instance is
     * used when objects are created.
     */
    @Deprecated
    public Builder chatModel(ChatModel chatModel) {
      Preconditions.checkNotNull(chatModel);
      return this;
    }

    /**
     * Rejects null at once, so an unset value is the only case build() has to catch.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if activityComponent was not set.
     */
    public ChatFragmentComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new ChatFragmentComponentImpl(activityComponent);
    }
  }

  /**
   * Keeps only the parent component and caches nothing, so every accessor call creates a new
   * object.
   */
  public static final class ChatFragmentComponentImpl implements ChatFragmentComponent {
    public final ChatFragmentComponentImpl chatFragmentComponentImpl = this;

    public final ActivityComponent activityComponent;

    private ChatFragmentComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    public final ChatServiceImpl chatServiceImpl() {
      return injectChatServiceImpl(ChatServiceImpl_Factory.newInstance());
    }

    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    /**
     * Each call gives a different presenter, with two new services and two new repositories behind
     * it.
     */
    public final ChatPresenter chatPresenter() {
      return injectChatPresenter(ChatPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ChatListFragment chatFragment) {
      injectChatListFragment(chatFragment);
    }

    /**
     * Sets mPresenter directly instead of going through an inject helper; the result matches the
     * ChatListFragment path.
     */
    @Override
    public void inject(ChatFragment chatFragment) {
      BaseMvpFragment_MembersInjector.injectMPresenter(chatFragment, chatPresenter());
    }

    @CanIgnoreReturnValue
    public final ChatServiceImpl injectChatServiceImpl(ChatServiceImpl instance) {
      // Every service instance gets its own new repository.
      ChatServiceImpl_MembersInjector.injectChatRepository(instance, new ChatRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ChatPresenter injectChatPresenter(ChatPresenter instance) {
      // Both values are read from the parent on each call. A null from either one throws
      // NullPointerException before any service is built.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      ChatPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImpl());
      ChatPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ChatListFragment injectChatListFragment(ChatListFragment instance) {
      // Fills the fragment's mPresenter field. The returned instance is only there for chaining
      // and is ignored by inject.
      BaseMvpFragment_MembersInjector.injectMPresenter(instance, chatPresenter());
      return instance;
    }
  }
}
