/*
 * Fills the dependency fields of a TagsPresenter created elsewhere. injectMembers reads each of
 * the three stored providers once and assigns the results. The lifecycle provider and context are
 * routed to BasePresenter_MembersInjector, and userServiceImpl goes to the static helper at the
 * end. TagsPresenter_Factory calls that same helper after construction.
 */
package com.quaribex.mcatch.mvp.presenter.login;

import android.content.Context;

import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.quaribex.mcatch.service.impl.UserServiceImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TagsPresenter_MembersInjector implements MembersInjector<TagsPresenter> {
  public final Provider<LifecycleProvider<?>> lifecycleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * The constructor and create() only keep the providers; values are fetched when injectMembers
   * runs.
   */
  public TagsPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<TagsPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new TagsPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Base-presenter fields are written before userServiceImpl; calling this again on the same
   * presenter replaces all three values.
   */
  @Override
  public void injectMembers(TagsPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Assigns the non-private field directly from within the same package; the annotation names the
   * field being written.
   */
  @InjectedFieldSignature("com.quaribex.mcatch.mvp.presenter.login.TagsPresenter.userServiceImpl")
  public static void injectUserServiceImpl(TagsPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
