/*
 * Performs field injection for HistoryServiceImpl objects created elsewhere. The held provider is
 * queried once per injectMembers call, and the result goes to injectHistoryRepository, a static
 * setter shared with HistoryServiceImpl_Factory, so construction through the factory and later
 * injection of a ready object write the field identically.
 */
package com.quaribex.mcatch.service.impl;

import com.quaribex.mcatch.data.repository.HistoryRepository;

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
public final class HistoryServiceImpl_MembersInjector implements MembersInjector<HistoryServiceImpl> {
  public final Provider<HistoryRepository> historyRepositoryProvider;

  public HistoryServiceImpl_MembersInjector(
      Provider<HistoryRepository> historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  public static MembersInjector<HistoryServiceImpl> create(
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new HistoryServiceImpl_MembersInjector(historyRepositoryProvider);
  }

  @Override
  public void injectMembers(HistoryServiceImpl instance) {
    injectHistoryRepository(instance, historyRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.quaribex.mcatch.service.impl.HistoryServiceImpl.historyRepository")
  public static void injectHistoryRepository(HistoryServiceImpl instance,
      HistoryRepository historyRepository) {
    // Assigns directly rather than through a setter, which needs historyRepository to be
    // non-private in HistoryServiceImpl.
    instance.historyRepository = historyRepository;
  }
}
