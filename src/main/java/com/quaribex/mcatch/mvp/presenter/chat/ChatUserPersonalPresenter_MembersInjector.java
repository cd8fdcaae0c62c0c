/*
 * Fills the injectable fields of an already constructed ChatUserPersonalPresenter from six Dagger
 * providers. The providers are captured once, through create or the constructor. Each
 * injectMembers call then pulls one value from every provider. The lifecycle provider and context
 * go to BasePresenter_MembersInjector, because they belong to the base presenter. The four service
 * values go to the static setters below, which write the presenter's fields directly; those
 * setters can also be called on their own for a single field.
 */
package com.quaribex.mcatch.mvp.presenter.chat;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatUserPersonalPresenter_MembersInjector implements MembersInjector<ChatUserPersonalPresenter> {
  // Kept for the injector's whole life and queried again on every injectMembers call, so whether
  // presenters share one LifecycleProvider or get a fresh one depends on the binding behind this
  // provider.
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public final Provider<AdsServiceImpl> adsServiceImplProvider;

  public ChatUserPersonalPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.meServiceImplProvider = meServiceImplProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
    this.adsServiceImplProvider = adsServiceImplProvider;
  }

  // Equivalent to calling the constructor, but returns the object as the MembersInjector
  // interface, so callers depend only on injectMembers.
  public static MembersInjector<ChatUserPersonalPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<MeServiceImpl> meServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    return new ChatUserPersonalPresenter_MembersInjector(lifecycleProvider, contextProvider, meServiceImplProvider, homeServiceImplProvider, chatServiceImplProvider, adsServiceImplProvider);
  }

  // Base-class fields are set first, then the four service fields, in the order the providers are
  // declared. Each get() happens here rather than at construction, so every call receives whatever
  // the providers yield at that moment. No null check is made: any value a provider returns is
  // stored as is.
  @Override
  public void injectMembers(ChatUserPersonalPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
    injectHomeServiceImpl(instance, homeServiceImplProvider.get());
    injectChatServiceImpl(instance, chatServiceImplProvider.get());
    injectAdsServiceImpl(instance, adsServiceImplProvider.get());
  }

  // Writes the field directly, so the presenter's meServiceImpl field must be visible from this
  // package, and a null instance throws NullPointerException. The annotation records the fully
  // qualified field that this setter writes.
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.chat.ChatUserPersonalPresenter.meServiceImpl")
  public static void injectMeServiceImpl(ChatUserPersonalPresenter instance,
      MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }

  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.chat.ChatUserPersonalPresenter.homeServiceImpl")
  public static void injectHomeServiceImpl(ChatUserPersonalPresenter instance,
      HomeServiceImpl homeServiceImpl) {
    instance.homeServiceImpl = homeServiceImpl;
  }

  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.chat.ChatUserPersonalPresenter.chatServiceImpl")
  public static void injectChatServiceImpl(ChatUserPersonalPresenter instance,
      ChatServiceImpl chatServiceImpl) {
    instance.chatServiceImpl = chatServiceImpl;
  }

  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.chat.ChatUserPersonalPresenter.adsServiceImpl")
  public static void injectAdsServiceImpl(ChatUserPersonalPresenter instance,
      AdsServiceImpl adsServiceImpl) {
    instance.adsServiceImpl = adsServiceImpl;
  }
}
