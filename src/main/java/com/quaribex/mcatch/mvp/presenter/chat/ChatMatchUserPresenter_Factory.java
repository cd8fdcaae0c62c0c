/*
 * Builds ChatMatchUserPresenter objects for the dependency graph: get calls the no-argument
 * constructor and then fills the presenter's fields from three providers. The lifecycle provider
 * and context go in through the base presenter injector. The chat service goes in last, through
 * the static setter on ChatMatchUserPresenter_MembersInjector, which is the same order
 * injectMembers uses there.
 */
package com.quaribex.mcatch.mvp.presenter.chat;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatMatchUserPresenter_Factory implements Factory<ChatMatchUserPresenter> {
  // The providers themselves are kept rather than their values, so each get call asks them again;
  // whether that yields a shared object depends on the provider.
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public ChatMatchUserPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<ChatServiceImpl> chatServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
  }

  @Override
  public ChatMatchUserPresenter get() {
    // The constructor takes no arguments, so the presenter's dependencies are present only after
    // every inject call below has run.
    ChatMatchUserPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ChatMatchUserPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImplProvider.get());
    return instance;
  }

  public static ChatMatchUserPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider) {
    return new ChatMatchUserPresenter_Factory(lifecycleProvider, contextProvider, chatServiceImplProvider);
  }

  public static ChatMatchUserPresenter newInstance() {
    return new ChatMatchUserPresenter();
  }
}
