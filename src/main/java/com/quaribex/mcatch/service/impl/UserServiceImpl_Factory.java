/*
 * Dagger factory for UserServiceImpl. create wraps a Provider of UserRepository, and get builds
 * the service with its no-argument constructor, then sets the repository through the members
 * injector. Each get call returns a new instance, with a repository taken from the provider at
 * that moment.
 */
package com.quaribex.mcatch.service.impl;

import com.quaribex.mcatch.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserServiceImpl_Factory implements Factory<UserServiceImpl> {
  public final Provider<UserRepository> userRepositoryProvider;

  public UserServiceImpl_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserServiceImpl get() {
    UserServiceImpl instance = newInstance();
    // The repository is set after construction, so UserServiceImpl's constructor cannot use it.
    UserServiceImpl_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  public static UserServiceImpl_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new UserServiceImpl_Factory(userRepositoryProvider);
  }

  public static UserServiceImpl newInstance() {
    return new UserServiceImpl();
  }
}
