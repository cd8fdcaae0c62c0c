/*
 * Produces HomeServiceImpl objects on demand: get builds one with the no-argument constructor,
 * asks homeRepositoryProvider for a repository, and stores it in the new object through
 * HomeServiceImpl_MembersInjector. Nothing is kept between calls, so callers get a separate
 * instance each time.
 */
package com.quaribex.mcatch.service.impl;

import com.quaribex.mcatch.data.repository.HomeRepository;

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
public final class HomeServiceImpl_Factory implements Factory<HomeServiceImpl> {
  public final Provider<HomeRepository> homeRepositoryProvider;

  public HomeServiceImpl_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public HomeServiceImpl get() {
    HomeServiceImpl instance = newInstance();
    HomeServiceImpl_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    return instance;
  }

  public static HomeServiceImpl_Factory create(Provider<HomeRepository> homeRepositoryProvider) {
    return new HomeServiceImpl_Factory(homeRepositoryProvider);
  }

  // Bare construction only; the homeRepository field stays unset until injection.
  public static HomeServiceImpl newInstance() {
    return new HomeServiceImpl();
  }
}
