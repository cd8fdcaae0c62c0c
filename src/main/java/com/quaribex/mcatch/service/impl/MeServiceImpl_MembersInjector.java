/*
 * Sets meRepository on an already built MeServiceImpl. injectMembers asks meRepositoryProvider for
 * a value each time and passes it to the static injectMeRepository, the same setter the factory
 * calls after construction, so a single place writes the field.
 */
package com.quaribex.mcatch.service.impl;

import com.quaribex.mcatch.data.repository.MeRepository;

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
public final class MeServiceImpl_MembersInjector implements MembersInjector<MeServiceImpl> {
  public final Provider<MeRepository> meRepositoryProvider;

  public MeServiceImpl_MembersInjector(Provider<MeRepository> meRepositoryProvider) {
    this.meRepositoryProvider = meRepositoryProvider;
  }

  public static MembersInjector<MeServiceImpl> create(
      Provider<MeRepository> meRepositoryProvider) {
    return new MeServiceImpl_MembersInjector(meRepositoryProvider);
  }

  @Override
  public void injectMembers(MeServiceImpl instance) {
    injectMeRepository(instance, meRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.quaribex.mcatch.service.impl.MeServiceImpl.meRepository")
  public static void injectMeRepository(MeServiceImpl instance, MeRepository meRepository) {
    // A direct field write, which requires meRepository to be at least package-visible on
    // MeServiceImpl.
    instance.meRepository = meRepository;
  }
}
