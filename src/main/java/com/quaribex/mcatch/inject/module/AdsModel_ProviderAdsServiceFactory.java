/*
 * Dagger factory for the AdsService binding. get() pulls an AdsServiceImpl from its provider and
 * passes it to the AdsModel module method, whose result becomes the binding. The static create and
 * providerAdsService methods let a component build the factory or call the module method directly.
 */
package com.quaribex.mcatch.inject.module;

import com.quaribex.mcatch.service.AdsService;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ScopeMetadata records the Singleton scope for Dagger; this class itself keeps no instance
 * between get() calls.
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
public final class AdsModel_ProviderAdsServiceFactory implements Factory<AdsService> {
  public final AdsModel module;

  public final Provider<AdsServiceImpl> adsServiceImplProvider;

  public AdsModel_ProviderAdsServiceFactory(AdsModel module,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    this.module = module;
    this.adsServiceImplProvider = adsServiceImplProvider;
  }

  @Override
  public AdsService get() {
    // Each call asks the provider again and calls the module method again, with no caching here.
    return providerAdsService(module, adsServiceImplProvider.get());
  }

  public static AdsModel_ProviderAdsServiceFactory create(AdsModel module,
      Provider<AdsServiceImpl> adsServiceImplProvider) {
    return new AdsModel_ProviderAdsServiceFactory(module, adsServiceImplProvider);
  }

  public static AdsService providerAdsService(AdsModel instance, AdsServiceImpl adsServiceImpl) {
    // Throws NullPointerException if the module method returns null, because a provided binding
    // may not be null.
    return Preconditions.checkNotNullFromProvides(instance.providerAdsService(adsServiceImpl));
  }
}
