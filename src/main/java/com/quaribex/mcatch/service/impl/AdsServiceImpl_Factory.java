/*
 * Builds AdsServiceImpl objects for Dagger: get constructs a bare instance with the no-argument
 * constructor, then fills its ads repository field by pulling a value from the stored provider and
 * handing it to the members injector's static setter. Each get call makes a new instance.
 */
package com.quaribex.mcatch.service.impl;

import com.quaribex.mcatch.data.repository.AdsRepository;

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
public final class AdsServiceImpl_Factory implements Factory<AdsServiceImpl> {
  public final Provider<AdsRepository> adsRepositoryProvider;

  public AdsServiceImpl_Factory(Provider<AdsRepository> adsRepositoryProvider) {
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  @Override
  public AdsServiceImpl get() {
    AdsServiceImpl instance = newInstance();
    // Field injection must follow construction; without this step adsRepository stays unset on the
    // returned object.
    AdsServiceImpl_MembersInjector.injectAdsRepository(instance, adsRepositoryProvider.get());
    return instance;
  }

  public static AdsServiceImpl_Factory create(Provider<AdsRepository> adsRepositoryProvider) {
    return new AdsServiceImpl_Factory(adsRepositoryProvider);
  }

  public static AdsServiceImpl newInstance() {
    return new AdsServiceImpl();
  }
}
