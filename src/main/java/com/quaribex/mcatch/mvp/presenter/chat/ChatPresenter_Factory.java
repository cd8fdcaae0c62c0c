/*
 * Creates ChatPresenter objects. get calls the no-argument constructor, sets the lifecycle
 * provider and context through the base presenter injector, and then sets the chat and me services
 * through the static setters of ChatPresenter_MembersInjector. The four providers are captured
 * through create or the constructor, and each is read once per presenter. Every get call therefore
 * yields a new presenter whose service references are whatever the providers hand out at that
 * moment.
 */
package com.quaribex.mcatch.mvp.presenter.chat;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl;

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
public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  // Arguments are stored in the same positions that create passes them; each has a distinct type,
  // so swapping two of them fails to compile.
  public ChatPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  @Override
  public ChatPresenter get() {
    // Nothing is injected through the constructor, so the presenter is incomplete until the four
    // calls below finish.
    ChatPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ChatPresenter_MembersInjector.injectChatServiceImpl(instance, chatServiceImplProvider.get());
    ChatPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImplProvider.get());
    return instance;
  }

  public static ChatPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new ChatPresenter_Factory(lifecycleProvider, contextProvider, chatServiceImplProvider, meServiceImplProvider);
  }

  public static ChatPresenter newInstance() {
    return new ChatPresenter();
  }
}
