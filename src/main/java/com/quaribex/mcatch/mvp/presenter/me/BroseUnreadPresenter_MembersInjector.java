/*
 * Fills the dependency fields of a BroseUnreadPresenter that already exists, using the same five
 * providers as BroseUnreadPresenter_Factory. injectMembers() asks each provider once and writes
 * the result. The lifecycle provider and context go through the base-class injector, then the
 * user, chat and me services go through this class's static setters. The factory also calls these
 * static setters directly, so both paths write the fields the same way.
 */
package com.quaribex.mcatch.mvp.presenter.me;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.UserServiceImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BroseUnreadPresenter_MembersInjector implements MembersInjector<BroseUnreadPresenter> {
  /**
   * Stored unresolved, so values are fetched only when injectMembers() runs, once per call.
   */
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<UserServiceImpl> userServiceImplProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public BroseUnreadPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  public static MembersInjector<BroseUnreadPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new BroseUnreadPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceImplProvider, chatServiceImplProvider, meServiceImplProvider);
  }

  @Override
  public void injectMembers(BroseUnreadPresenter instance) {
    // Steps run in order with no rollback: if a later provider throws, fields already written stay
    // set on the instance.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
    injectChatServiceImpl(instance, chatServiceImplProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the field must stay visible to this package.
   * The annotation string names the same field this method assigns.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.me.BroseUnreadPresenter.userServiceImpl")
  public static void injectUserServiceImpl(BroseUnreadPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }

  /**
   * Same direct assignment as the setter above; a null argument is stored as is.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.me.BroseUnreadPresenter.chatServiceImpl")
  public static void injectChatServiceImpl(BroseUnreadPresenter instance,
      ChatServiceImpl chatServiceImpl) {
    instance.chatServiceImpl = chatServiceImpl;
  }

  /**
   * Called both from injectMembers() and from BroseUnreadPresenter_Factory.get(), so any change
   * here affects both routes.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.me.BroseUnreadPresenter.meServiceImpl")
  public static void injectMeServiceImpl(BroseUnreadPresenter instance,
      MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }
}
