/*
 * Injects the five fields of a HomeUserCardsPresenter that was built elsewhere. The constructor
 * only stores five providers. injectMembers calls get() on each one once and writes the lifecycle
 * provider and context through BasePresenter_MembersInjector. It then fills the home, chat and me
 * service fields through this class's three static setters. HomeUserCardsPresenter_Factory calls
 * those same setters after building a presenter itself, so changing one setter affects both the
 * factory route and this injector.
 */
package com.quaribex.mcatch.mvp.presenter.home;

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
public final class HomeUserCardsPresenter_MembersInjector implements MembersInjector<HomeUserCardsPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public final Provider<ChatServiceImpl> chatServiceImplProvider;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public HomeUserCardsPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
    this.chatServiceImplProvider = chatServiceImplProvider;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  public static MembersInjector<HomeUserCardsPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<ChatServiceImpl> chatServiceImplProvider,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new HomeUserCardsPresenter_MembersInjector(lifecycleProvider, contextProvider, homeServiceImplProvider, chatServiceImplProvider, meServiceImplProvider);
  }

  // The writes run in a fixed order, base fields first. The instance must not be null, because the
  // static setters access its fields without a check.
  @Override
  public void injectMembers(HomeUserCardsPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectHomeServiceImpl(instance, homeServiceImplProvider.get());
    injectChatServiceImpl(instance, chatServiceImplProvider.get());
    injectMeServiceImpl(instance, meServiceImplProvider.get());
  }

  // Assigns the field named in the annotation directly, so that field has to be accessible from
  // this package.
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.home.HomeUserCardsPresenter.homeServiceImpl")
  public static void injectHomeServiceImpl(HomeUserCardsPresenter instance,
      HomeServiceImpl homeServiceImpl) {
    instance.homeServiceImpl = homeServiceImpl;
  }

  // Overwrites any chat service the presenter already holds; a null argument is stored unchanged.
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.home.HomeUserCardsPresenter.chatServiceImpl")
  public static void injectChatServiceImpl(HomeUserCardsPresenter instance,
      ChatServiceImpl chatServiceImpl) {
    instance.chatServiceImpl = chatServiceImpl;
  }

  // The field name appears both in the assignment and in the annotation string, so both must
  // change together if the presenter's field is renamed.
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.home.HomeUserCardsPresenter.meServiceImpl")
  public static void injectMeServiceImpl(HomeUserCardsPresenter instance,
      MeServiceImpl meServiceImpl) {
    instance.meServiceImpl = meServiceImpl;
  }
}
