/*
 * Dagger factory for the MeService binding. get() takes a MeServiceImpl from its provider and
 * hands it to MeModel.providerMeService, whose result becomes the binding. The static create and
 * providerMeService serve components that build the factory or call the module method directly.
 */
package com.quaribex.mcatch.inject.module;

import com.quaribex.mcatch.service.MeService;
import com.quaribex.mcatch.service.impl.MeServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded for Dagger, while this class itself keeps nothing between calls.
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
public final class MeModel_ProviderMeServiceFactory implements Factory<MeService> {
  public final MeModel module;

  public final Provider<MeServiceImpl> meServiceImplProvider;

  public MeModel_ProviderMeServiceFactory(MeModel module,
      Provider<MeServiceImpl> meServiceImplProvider) {
    this.module = module;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  @Override
  public MeService get() {
    // Each call asks the provider again and reinvokes the module method, with no caching.
    return providerMeService(module, meServiceImplProvider.get());
  }

  public static MeModel_ProviderMeServiceFactory create(MeModel module,
      Provider<MeServiceImpl> meServiceImplProvider) {
    return new MeModel_ProviderMeServiceFactory(module, meServiceImplProvider);
  }

  public static MeService providerMeService(MeModel instance, MeServiceImpl meServiceImpl) {
    // Throws NullPointerException if the module returns null, because a provided binding may not
    // be null.
    return Preconditions.checkNotNullFromProvides(instance.providerMeService(meServiceImpl));
  }
}
