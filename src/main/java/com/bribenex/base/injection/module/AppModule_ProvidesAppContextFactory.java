/*
 * Supplies the application Context by calling AppModule.providesAppContext(), either through get()
 * on a Factory instance or through the static providesAppContext(). The factory does not cache
 * anything itself; the Singleton scope metadata is honored by the caller wrapping it, as
 * DaggerAppComponent does with DoubleCheck.
 */
package com.bribenex.base.injection.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesAppContextFactory implements Factory<Context> {
  public final AppModule module;

  public AppModule_ProvidesAppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesAppContext(module);
  }

  public static AppModule_ProvidesAppContextFactory create(AppModule module) {
    return new AppModule_ProvidesAppContextFactory(module);
  }

  public static Context providesAppContext(AppModule instance) {
    // A null return from the module is turned into an immediate exception here.
    return Preconditions.checkNotNullFromProvides(instance.providesAppContext());
  }
}
