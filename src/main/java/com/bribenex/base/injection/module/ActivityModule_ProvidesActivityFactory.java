/*
 * Provides the Activity binding: each get() asks the ActivityModule for its activity through the
 * static providesActivity, which fails if the module returns null.
 */
package com.bribenex.base.injection.module;

import android.app.Activity;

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
public final class ActivityModule_ProvidesActivityFactory implements Factory<Activity> {
  public final ActivityModule module;

  public ActivityModule_ProvidesActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return providesActivity(module);
  }

  public static ActivityModule_ProvidesActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesActivityFactory(module);
  }

  public static Activity providesActivity(ActivityModule instance) {
    // checkNotNullFromProvides throws a NullPointerException for a null result, so a null activity
    // never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesActivity());
  }
}
