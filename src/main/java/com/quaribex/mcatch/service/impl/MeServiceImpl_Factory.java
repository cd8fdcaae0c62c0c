/*
 * Makes MeServiceImpl objects for Dagger: get constructs a bare instance and then sets its
 * meRepository field through MeServiceImpl_MembersInjector with the value meRepositoryProvider
 * gives on that call. Every get call produces a new instance.
 */
package com.quaribex.mcatch.service.impl;

import com.quaribex.mcatch.data.repository.MeRepository;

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
public final class MeServiceImpl_Factory implements Factory<MeServiceImpl> {
  public final Provider<MeRepository> meRepositoryProvider;

  public MeServiceImpl_Factory(Provider<MeRepository> meRepositoryProvider) {
    this.meRepositoryProvider = meRepositoryProvider;
  }

  @Override
  public MeServiceImpl get() {
    MeServiceImpl instance = newInstance();
    // Injection runs after the constructor, so MeServiceImpl's constructor cannot rely on
    // meRepository being set.
    MeServiceImpl_MembersInjector.injectMeRepository(instance, meRepositoryProvider.get());
    return instance;
  }

  public static MeServiceImpl_Factory create(Provider<MeRepository> meRepositoryProvider) {
    return new MeServiceImpl_Factory(meRepositoryProvider);
  }

  public static MeServiceImpl newInstance() {
    return new MeServiceImpl();
  }
}
