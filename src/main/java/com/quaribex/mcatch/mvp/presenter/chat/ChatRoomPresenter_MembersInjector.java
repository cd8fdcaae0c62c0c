/*
 * Completes an existing ChatRoomPresenter by writing five dependencies into its fields. The five
 * providers are fixed at construction, and injectMembers reads one value from each. It sets the
 * lifecycle provider and context through the base presenter injector, then chatServiceImpl,
 * meServiceImpl and homeServiceImpl through this class's public static setters.
 * ChatRoomPresenter_Factory calls those same setters, so the factory path and the injectMembers
 * path leave a presenter in the same state.
 */
package com.quaribex.mcatch.mvp.presenter.chat;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;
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
public final class ChatRoomPresenter_MembersInjector implements MembersInjector<ChatRoomPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public ChatRoomPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
  }

  // Returns the interface type rather than the concrete class, so callers see only injectMembers.
  public static MembersInjector<ChatRoomPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider) {
    return new ChatRoomPresenter_MembersInjector(lifecycleProvider, contextProvider, chatServiceImplProvider, meServiceImplProvider, homeServiceImplProvider);
  }

  @Override
  public void injectMembers(ChatRoomPresenter instance) {
    // Runs on an instance constructed elsewhere; repeated calls fetch new values and overwrite all
    // five fields.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectChatServiceImpl(instance, chatServiceImplProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
    injectHomeServiceImpl(instance, homeServiceImplProvider.get());
  }

  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.chat.ChatRoomPresenter.chatServiceImpl")
  public static void injectChatServiceImpl(ChatRoomPresenter instance,
      ChatServiceImpl chatServiceImpl) {
    // Direct field writes like this one need each target field on ChatRoomPresenter to be
    // non-private and reachable from this package.
    instance.chatServiceImpl = chatServiceImpl;
  }

  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.chat.ChatRoomPresenter.meServiceImpl")
  public static void injectMeServiceImpl(ChatRoomPresenter instance, MeServiceImpl meServiceImpl) {
    // Writes meServiceImpl without any check, so whatever the provider returned, null included,
    // ends up in the field.
    instance.meServiceImpl = meServiceImpl;
  }

  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.chat.ChatRoomPresenter.homeServiceImpl")
  public static void injectHomeServiceImpl(ChatRoomPresenter instance,
      HomeServiceImpl homeServiceImpl) {
    // This is the last setter called by injectMembers, so homeServiceImpl is the final field set
    // on the presenter.
    instance.homeServiceImpl = homeServiceImpl;
  }
}
