/*
 * Gives MainActivity a BroseUnreadPresenter assembled from three services, each backed by its own
 * new repository. The ActivityComponent set on the builder is the only outside input: it provides
 * the lifecycle provider and context that every presenter receives. On inject, UserServiceImpl,
 * ChatServiceImpl and MeServiceImpl are built in that order, each with a fresh repository. They
 * then go into a new presenter, which is set on the activity. No instance is reused between calls.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.ChatRepository;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.data.repository.UserRepository;
import com.quaribex.mcatch.inject.module.ChatModel;
import com.quaribex.mcatch.inject.module.UserModel;
import com.quaribex.mcatch.mvp.presenter.me.BroseUnreadPresenter;
import com.quaribex.mcatch.mvp.presenter.me.BroseUnreadPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.me.BroseUnreadPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.ChatServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.ChatServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.UserServiceImpl;
import com.quaribex.mcatch.service.impl.UserServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.UserServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.app.MainActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerMainActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * The UserModel is checked for null and then ignored, so it does not affect the result.
     */
    @Deprecated
    public Builder userModel(UserModel userModel) {
      Preconditions.checkNotNull(userModel);
      return this;
    }

    /**
     * Like userModel, this only rejects null and stores nothing.
     */
    @Deprecated
    public Builder chatModel(ChatModel chatModel) {
      Preconditions.checkNotNull(chatModel);
      return this;
    }

    /**
     * Stores the required ActivityComponent and throws NullPointerException for null.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public MainActivityComponent build() {
      // Fails with IllegalStateException if activityComponent was not set before build.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new MainActivityComponentImpl(activityComponent);
    }
  }

  /**
   * Only the ActivityComponent is kept, and each accessor below builds a new object each time it
   * is called.
   */
  public static final class MainActivityComponentImpl implements MainActivityComponent {
    public final ActivityComponent activityComponent;

    public final MainActivityComponentImpl mainActivityComponentImpl = this;

    private MainActivityComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    /**
     * Returns a new UserServiceImpl holding a new UserRepository; two calls give two unrelated
     * services.
     */
    public final UserServiceImpl userServiceImpl() {
      return injectUserServiceImpl(UserServiceImpl_Factory.newInstance());
    }

    public final ChatServiceImpl chatServiceImpl() {
      return injectChatServiceImpl(ChatServiceImpl_Factory.newInstance());
    }

    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    /**
     * One call creates one presenter, three services and three repositories.
     */
    public final BroseUnreadPresenter broseUnreadPresenter() {
      return injectBroseUnreadPresenter(BroseUnreadPresenter_Factory.newInstance());
    }

    /**
     * Repeated calls on the same activity replace its presenter with a newly built one.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @CanIgnoreReturnValue
    public final UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
      UserServiceImpl_MembersInjector
          .injectUserRepository(instance, new UserRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ChatServiceImpl injectChatServiceImpl(ChatServiceImpl instance) {
      ChatServiceImpl_MembersInjector
          .injectChatRepository(instance, new ChatRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector
          .injectMeRepository(instance, new MeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BroseUnreadPresenter injectBroseUnreadPresenter(BroseUnreadPresenter instance) {
      // Lifecycle provider and context are injected and null-checked first. A null from the
      // ActivityComponent throws here, before any of the three services is built.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      // The three service calls run in this order, user, chat, then me, and each creates its
      // repository at that moment.
      BroseUnreadPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImpl());
      BroseUnreadPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImpl());
      BroseUnreadPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MainActivity injectMainActivity(MainActivity instance) {
      // broseUnreadPresenter() finishes all its injection before this setter runs, so MainActivity
      // receives a complete presenter.
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, broseUnreadPresenter());
      return instance;
    }
  }
}
