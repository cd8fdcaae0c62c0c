/*
 * Builds fully wired BroseUnreadPresenter objects for Dagger's Factory interface. The constructor
 * only stores five providers, and nothing is resolved until get() runs. get() makes a bare
 * presenter through newInstance() and then asks each provider once. The lifecycle provider and
 * context go to the base-class injector, and the user, chat and me services go to
 * BroseUnreadPresenter_MembersInjector's static setters. create() is a static shortcut for the
 * constructor, so a caller can hold one factory and call get() for each presenter it needs.
 */
package com.quaribex.mcatch.mvp.presenter.me;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.UserServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BroseUnreadPresenter_Factory implements Factory<BroseUnreadPresenter> {
  /**
   * Providers are kept instead of resolved values, so each get() call pulls its own dependencies
   * at build time.
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<UserServiceImpl> userServiceImplProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public BroseUnreadPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  @Override
  public BroseUnreadPresenter get() {
    // The no-argument constructor runs before any field below is set, so it cannot use the
    // injected services.
    BroseUnreadPresenter instance = newInstance();
    // Base-class members are set first. If any provider throws, the partly filled instance is
    // dropped and nothing is returned.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BroseUnreadPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    BroseUnreadPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImplProvider.get());
    BroseUnreadPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    return instance;
  }

  public static BroseUnreadPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new BroseUnreadPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider, chatServiceImplProvider, meServiceImplProvider);
  }

  public static BroseUnreadPresenter newInstance() {
    return new BroseUnreadPresenter();
  }
}
