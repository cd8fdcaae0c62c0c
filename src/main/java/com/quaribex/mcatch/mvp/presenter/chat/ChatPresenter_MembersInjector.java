/*
 * Injects dependencies into an existing ChatPresenter from four providers held in final fields.
 * injectMembers sets the two base presenter fields first, then chatServiceImpl and meServiceImpl
 * through public static setters. ChatPresenter_Factory calls the same setters, so both paths write
 * the same fields in the same order.
 */
package com.quaribex.mcatch.mvp.presenter.chat;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public ChatPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  // This is a static entry point equivalent to the constructor, taking its arguments in the order
  // lifecycle, context, chat service, me service.
  public static MembersInjector<ChatPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new ChatPresenter_MembersInjector(lifecycleProvider, contextProvider, chatServiceImplProvider, meServiceImplProvider);
  }

  @Override
  public void injectMembers(ChatPresenter instance) {
    // Each provider's get is called once per injection, and the values replace any earlier ones,
    // so injecting the same presenter twice rebinds all four fields.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectChatServiceImpl(instance, chatServiceImplProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
  }

  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.chat.ChatPresenter.chatServiceImpl")
  public static void injectChatServiceImpl(ChatPresenter instance, ChatServiceImpl chatServiceImpl) {
    // Writes the field directly, which requires chatServiceImpl on ChatPresenter to be accessible
    // from this package.
    instance.chatServiceImpl = chatServiceImpl;
  }

  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.chat.ChatPresenter.meServiceImpl")
  public static void injectMeServiceImpl(ChatPresenter instance, MeServiceImpl meServiceImpl) {
    // Uses the same direct assignment for meServiceImpl; the argument is not checked, so a null
    // from the provider is stored as is.
    instance.meServiceImpl = meServiceImpl;
  }
}
