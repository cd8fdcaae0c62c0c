/*
 * Injects the userRepository field into a UserServiceImpl that already exists. injectMembers
 * obtains a repository from userRepositoryProvider on every call and hands it to the static
 * injectUserRepository; that static method can also be called directly with a repository already
 * in hand, skipping the provider.
 */
package com.quaribex.mcatch.service.impl;

import com.quaribex.mcatch.data.repository.UserRepository;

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
public final class UserServiceImpl_MembersInjector implements MembersInjector<UserServiceImpl> {
  public final Provider<UserRepository> userRepositoryProvider;

  public UserServiceImpl_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<UserServiceImpl> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserServiceImpl_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(UserServiceImpl instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  // The annotation records which field this method writes; the assignment below needs that field
  // visible from this package.
  @InjectedFieldSignature("com.quaribex.mcatch.service.impl.UserServiceImpl.userRepository")
  public static void injectUserRepository(UserServiceImpl instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
