/*
 * Dagger factory for HistoryRepository: get delegates to newInstance, which constructs a new
 * repository each time, and the factory itself is a lazily created singleton reached through
 * create.
 */
package com.quaribex.mcatch.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryRepository_Factory implements Factory<HistoryRepository> {
  @Override
  public HistoryRepository get() {
    return newInstance();
  }

  public static HistoryRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryRepository newInstance() {
    return new HistoryRepository();
  }

  // Class initialization of this holder happens once, on the first create call.
  public static final class InstanceHolder {
    public static final HistoryRepository_Factory INSTANCE = new HistoryRepository_Factory();
  }
}
