/*
 * Creates HistoryServiceImpl instances for Dagger. get first constructs the object with its
 * no-argument constructor and only then sets historyRepository via the members injector's static
 * method, using whatever historyRepositoryProvider returns on that call. No instance is cached, so
 * each get yields a new one.
 */
package com.quaribex.mcatch.service.impl;

import com.quaribex.mcatch.data.repository.HistoryRepository;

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
public final class HistoryServiceImpl_Factory implements Factory<HistoryServiceImpl> {
  public final Provider<HistoryRepository> historyRepositoryProvider;

  public HistoryServiceImpl_Factory(Provider<HistoryRepository> historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public HistoryServiceImpl get() {
    HistoryServiceImpl instance = newInstance();
    HistoryServiceImpl_MembersInjector.injectHistoryRepository(instance, historyRepositoryProvider.get());
    return instance;
  }

  // Static entry point that only wraps the given provider; no dependency is resolved until get
  // runs.
  public static HistoryServiceImpl_Factory create(
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new HistoryServiceImpl_Factory(historyRepositoryProvider);
  }

  public static HistoryServiceImpl newInstance() {
    return new HistoryServiceImpl();
  }
}
