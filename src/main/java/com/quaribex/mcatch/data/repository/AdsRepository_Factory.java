/*
 * Dagger-generated provider for AdsRepository, which needs no dependencies. get and newInstance
 * build a fresh repository on every call, while create always hands back the one shared factory.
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
public final class AdsRepository_Factory implements Factory<AdsRepository> {
  @Override
  public AdsRepository get() {
    return newInstance();
  }

  public static AdsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdsRepository newInstance() {
    return new AdsRepository();
  }

  // The nested holder class defers building that factory until create first touches it.
  public static final class InstanceHolder {
    public static final AdsRepository_Factory INSTANCE = new AdsRepository_Factory();
  }
}
