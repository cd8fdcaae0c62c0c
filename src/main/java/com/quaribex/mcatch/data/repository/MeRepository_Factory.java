/*
 * Supplies MeRepository objects to Dagger; the repository takes no constructor arguments and every
 * get call makes a fresh one through newInstance.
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
public final class MeRepository_Factory implements Factory<MeRepository> {
  @Override
  public MeRepository get() {
    return newInstance();
  }

  public static MeRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MeRepository newInstance() {
    return new MeRepository();
  }

  // create returns this one shared factory, built lazily when the holder class first loads.
  public static final class InstanceHolder {
    public static final MeRepository_Factory INSTANCE = new MeRepository_Factory();
  }
}
