/*
 * Dagger factory for the HistoryService binding. It keeps the HistoryModel module and a provider
 * of HistoryServiceImpl. On get() it asks the provider for an implementation and returns what the
 * module method makes of it. The static create and provideHistoryService cover building the
 * factory and calling the module method directly.
 */
package com.quaribex.mcatch.inject.module;

import com.quaribex.mcatch.service.HistoryService;
import com.quaribex.mcatch.service.impl.HistoryServiceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ScopeMetadata marks the binding as Singleton for Dagger, but this class keeps no instance
 * itself.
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
public final class HistoryModel_ProvideHistoryServiceFactory implements Factory<HistoryService> {
  public final HistoryModel module;

  public final Provider<HistoryServiceImpl> historyServiceImplProvider;

  public HistoryModel_ProvideHistoryServiceFactory(HistoryModel module,
      Provider<HistoryServiceImpl> historyServiceImplProvider) {
    this.module = module;
    this.historyServiceImplProvider = historyServiceImplProvider;
  }

  @Override
  public HistoryService get() {
    // Nothing is cached: each call gets a new value from the provider and reruns the module
    // method.
    return provideHistoryService(module, historyServiceImplProvider.get());
  }

  public static HistoryModel_ProvideHistoryServiceFactory create(HistoryModel module,
      Provider<HistoryServiceImpl> historyServiceImplProvider) {
    return new HistoryModel_ProvideHistoryServiceFactory(module, historyServiceImplProvider);
  }

  public static HistoryService provideHistoryService(HistoryModel instance,
      HistoryServiceImpl historyServiceImpl) {
    // Throws NullPointerException if the module returns null, because a provided binding may not
    // be null.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryService(historyServiceImpl));
  }
}
