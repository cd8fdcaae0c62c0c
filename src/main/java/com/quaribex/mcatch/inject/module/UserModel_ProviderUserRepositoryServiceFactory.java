/*
 * Dagger factory for the UserService binding. get() asks its provider for a UserServiceImpl and
 * passes it to UserModel.providerUserRepositoryService, which produces the UserService returned.
 * The static create and providerUserRepositoryService let a component build this factory or call
 * the module method without one.
 */
package com.quaribex.mcatch.inject.module;

import com.quaribex.mcatch.service.UserService;
import com.quaribex.mcatch.service.impl.UserServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ScopeMetadata notes the Singleton scope for Dagger; this factory holds no instance between
 * calls.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserModel_ProviderUserRepositoryServiceFactory implements Factory<UserService> {
  public final UserModel module;

  public final Provider<UserServiceImpl> userServiceProvider;

  public UserModel_ProviderUserRepositoryServiceFactory(UserModel module,
      Provider<UserServiceImpl> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserService get() {
    // Each call pulls a new value from the provider and calls the module method again.
    return providerUserRepositoryService(module, userServiceProvider.get());
  }

  public static UserModel_ProviderUserRepositoryServiceFactory create(UserModel module,
      Provider<UserServiceImpl> userServiceProvider) {
    return new UserModel_ProviderUserRepositoryServiceFactory(module, userServiceProvider);
  }

  public static UserService providerUserRepositoryService(UserModel instance,
      UserServiceImpl userService) {
    // If the module method returns null, this throws NullPointerException rather than returning
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providerUserRepositoryService(userService));
  }
}
