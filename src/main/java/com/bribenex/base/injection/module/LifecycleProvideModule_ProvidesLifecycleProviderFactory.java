/*
 * Supplies a LifecycleProvider by calling LifecycleProvideModule.providesLifecycleProvider(),
 * either through get() on a Factory instance or through the static method. The empty scope
 * metadata marks it as unscoped: nothing is cached, so every request runs the module method again.
 */
package com.bribenex.base.injection.module;

import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LifecycleProvideModule_ProvidesLifecycleProviderFactory implements Factory<LifecycleProvider<?>> {
  public final LifecycleProvideModule module;

  public LifecycleProvideModule_ProvidesLifecycleProviderFactory(LifecycleProvideModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<?> get() {
    return providesLifecycleProvider(module);
  }

  public static LifecycleProvideModule_ProvidesLifecycleProviderFactory create(
      LifecycleProvideModule module) {
    return new LifecycleProvideModule_ProvidesLifecycleProviderFactory(module);
  }

  public static LifecycleProvider<?> providesLifecycleProvider(LifecycleProvideModule instance) {
    // A null from the module fails here with an exception rather than reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.providesLifecycleProvider());
  }
}
