/*
 * Fills in an existing ChatGroupDataPresenter with four values taken from providers. The lifecycle
 * provider and context go through the base presenter's injector, then the chat and me services go
 * through the two static methods below. ChatGroupDataPresenter_Factory shares those static
 * methods, so a presenter built by the factory and one injected here end up with the same fields
 * set. Providers are only read when injectMembers runs.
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
public final class ChatGroupDataPresenter_MembersInjector implements MembersInjector<ChatGroupDataPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  /**
   * Keeps the four providers; construction fetches nothing.
   */
  public ChatGroupDataPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  public static MembersInjector<ChatGroupDataPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new ChatGroupDataPresenter_MembersInjector(
        lifecycleProvider,
        contextProvider,
        chatServiceImplProvider,
        meServiceImplProvider);
  }

  /**
   * Each call does four lookups in a fixed order, base members first. Calling it again on the same
   * presenter replaces all four fields with fresh results from the providers.
   */
  @Override
  public void injectMembers(ChatGroupDataPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectChatServiceImpl(instance, chatServiceImplProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
  }

  /**
   * Assigns the field directly, so the field must not be private. There is no null check, so a
   * null is stored as is.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.chat.ChatGroupDataPresenter.chatServiceImpl")
  public static void injectChatServiceImpl(ChatGroupDataPresenter instance,
      ChatServiceImpl chatServiceImpl) {
    instance.chatServiceImpl = chatServiceImpl;
  }

  /**
   * Same pattern for the me service field; the annotation string names the field written.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.chat.ChatGroupDataPresenter.meServiceImpl")
  public static void injectMeServiceImpl(ChatGroupDataPresenter instance,
      MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }
}
