/*
 * Wires ChatGroupDataActivity with Dagger. The builder requires the parent ActivityComponent, and
 * inject() builds a ChatGroupDataPresenter, copies the parent's lifecycle provider and context
 * into it, then gives it a ChatServiceImpl and a MeServiceImpl, each holding its own new
 * repository, before setting the presenter on the activity. Nothing is cached, so one inject call
 * constructs one presenter, two services and two repositories, and the next call repeats all of
 * it.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.ChatRepository;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.ChatModel;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.chat.ChatGroupDataPresenter;
import com.quaribex.mcatch.mvp.presenter.chat.ChatGroupDataPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.chat.ChatGroupDataPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.ChatServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.ChatServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.chat.ChatGroupDataActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerChatGroupNumberComponent {
  /**
   * Each call returns an independent builder whose only required input is the parent component.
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
      // Null is rejected with NullPointerException even though the module object is not kept.
      Preconditions.checkNotNull(chatModel);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder meModel(MeModel meModel) {
      // Same as chatModel(...): checked for null, then discarded.
      Preconditions.checkNotNull(meModel);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public ChatGroupNumberComponent build() {
      // Without a prior activityComponent(...) call this throws IllegalStateException, so build()
      // cannot yield a component lacking its parent.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new ChatGroupNumberComponentImpl(activityComponent);
    }
  }

  public static final class ChatGroupNumberComponentImpl implements ChatGroupNumberComponent {
    public final ChatGroupNumberComponentImpl chatGroupNumberComponentImpl = this;

    public final ActivityComponent activityComponent;

    private ChatGroupNumberComponentImpl(ActivityComponent activityComponentParam) {
      // The parent is kept so each presenter built later can read lifecycleProvider() and
      // context() from it at injection time.
      this.activityComponent = activityComponentParam;
    }

    @Override
    public void inject(ChatGroupDataActivity chatGroupDataActivity) {
      injectChatGroupDataActivity(chatGroupDataActivity);
    }

    /**
     * Unscoped: each call makes a separate service with a separate ChatRepository, so presenters
     * never share one.
     */
    public final ChatServiceImpl chatServiceImpl() {
      return injectChatServiceImpl(ChatServiceImpl_Factory.newInstance());
    }

    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final ChatGroupDataPresenter chatGroupDataPresenter() {
      return injectChatGroupDataPresenter(ChatGroupDataPresenter_Factory.newInstance());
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
    public final ChatGroupDataPresenter injectChatGroupDataPresenter(ChatGroupDataPresenter instance) {
      // Base presenter fields go first, taken from the parent; a null lifecycle provider or
      // context aborts injection with NullPointerException.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      // Both services are built right here, per presenter, rather than taken from the parent
      // component.
      ChatGroupDataPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImpl());
      ChatGroupDataPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ChatGroupDataActivity injectChatGroupDataActivity(ChatGroupDataActivity instance) {
      // The presenter handed to the activity is already fully injected, since
      // chatGroupDataPresenter() completes all field injection before returning.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, chatGroupDataPresenter());
      return instance;
    }
  }
}
