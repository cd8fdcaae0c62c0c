/*
 * Sets the ads repository field on an already constructed AdsServiceImpl. injectMembers reads a
 * value from the held provider on every call and passes it to the static injectAdsRepository,
 * which the matching factory also calls directly, so both paths write the field the same way.
 */
package com.quaribex.mcatch.service.impl;

import com.quaribex.mcatch.data.repository.AdsRepository;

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
public final class AdsServiceImpl_MembersInjector implements MembersInjector<AdsServiceImpl> {
  public final Provider<AdsRepository> adsRepositoryProvider;

  public AdsServiceImpl_MembersInjector(Provider<AdsRepository> adsRepositoryProvider) {
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  public static MembersInjector<AdsServiceImpl> create(
      Provider<AdsRepository> adsRepositoryProvider) {
    return new AdsServiceImpl_MembersInjector(adsRepositoryProvider);
  }

  @Override
  public void injectMembers(AdsServiceImpl instance) {
    injectAdsRepository(instance, adsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.quaribex.mcatch.service.impl.AdsServiceImpl.adsRepository")
  public static void injectAdsRepository(AdsServiceImpl instance, AdsRepository adsRepository) {
    // Direct assignment from this package requires the field to be at least package-visible on
    // AdsServiceImpl.
    instance.adsRepository = adsRepository;
  }
}
