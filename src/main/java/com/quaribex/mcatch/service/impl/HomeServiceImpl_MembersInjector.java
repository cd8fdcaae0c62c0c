/*
 * Injects the homeRepository field into an existing HomeServiceImpl. injectMembers pulls a value
 * from homeRepositoryProvider on each call and forwards it to the static injectHomeRepository,
 * which HomeServiceImpl_Factory also uses right after construction, keeping one write path for the
 * field.
 */
package com.quaribex.mcatch.service.impl;

import com.quaribex.mcatch.data.repository.HomeRepository;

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
public final class HomeServiceImpl_MembersInjector implements MembersInjector<HomeServiceImpl> {
  public final Provider<HomeRepository> homeRepositoryProvider;

  public HomeServiceImpl_MembersInjector(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  // Only stores the provider; the repository is fetched later, when injectMembers runs, not here.
  public static MembersInjector<HomeServiceImpl> create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new HomeServiceImpl_MembersInjector(homeRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeServiceImpl instance) {
    injectHomeRepository(instance, homeRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.quaribex.mcatch.service.impl.HomeServiceImpl.homeRepository")
  public static void injectHomeRepository(HomeServiceImpl instance,
      HomeRepository homeRepository) {
    // Repeated injection replaces the previous value.
    instance.homeRepository = homeRepository;
  }
}
