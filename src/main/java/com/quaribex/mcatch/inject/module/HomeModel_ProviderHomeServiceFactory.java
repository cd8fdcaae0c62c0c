/*
 * Dagger factory for the HomeService binding. get() obtains a HomeServiceImpl from the stored
 * provider and passes it to HomeModel.providerHomeService, returning the module's result. The
 * static create and providerHomeService let a component build the factory or call the module
 * method directly.
 */
package com.quaribex.mcatch.inject.module;

import com.quaribex.mcatch.service.HomeService;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only metadata here; the factory holds no instance of its own.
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
public final class HomeModel_ProviderHomeServiceFactory implements Factory<HomeService> {
  public final HomeModel module;

  public final Provider<HomeServiceImpl> homeServiceImplProvider;

  public HomeModel_ProviderHomeServiceFactory(HomeModel module,
      Provider<HomeServiceImpl> homeServiceImplProvider) {
    this.module = module;
    this.homeServiceImplProvider = homeServiceImplProvider;
  }

  @Override
  public HomeService get() {
    // Asks the provider and the module anew on every call; this class does no caching.
    return providerHomeService(module, homeServiceImplProvider.get());
  }

  public static HomeModel_ProviderHomeServiceFactory create(HomeModel module,
      Provider<HomeServiceImpl> homeServiceImplProvider) {
    return new HomeModel_ProviderHomeServiceFactory(module, homeServiceImplProvider);
  }

  public static HomeService providerHomeService(HomeModel instance,
      HomeServiceImpl homeServiceImpl) {
    // A null from the module method causes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providerHomeService(homeServiceImpl));
  }
}
