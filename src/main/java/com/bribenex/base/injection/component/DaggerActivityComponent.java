/*
 * Builds the activity-level dependency graph. A Builder collects an ActivityModule, a
 * LifecycleProvideModule and an AppComponent, and build() hands them to ActivityComponentImpl,
 * which answers activity(), context() and lifecycleProvider(). The Activity and the
 * LifecycleProvider come from the two modules through their static factory methods on every call,
 * with no caching. The Context is forwarded from the parent AppComponent. All three builder inputs
 * must be supplied before build() is called.
 */
package com.bribenex.base.injection.component;

import android.app.Activity;
import android.content.Context;

import com.bribenex.base.injection.module.ActivityModule;
import com.bribenex.base.injection.module.ActivityModule_ProvidesActivityFactory;
import com.bribenex.base.injection.module.LifecycleProvideModule;
import com.bribenex.base.injection.module.LifecycleProvideModule_ProvidesLifecycleProviderFactory;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityModule activityModule;

    public LifecycleProvideModule lifecycleProvideModule;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null at once, so a missing module fails at the call site rather than
     * later. Calling a setter twice keeps the last value.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder lifecycleProvideModule(LifecycleProvideModule lifecycleProvideModule) {
      this.lifecycleProvideModule = Preconditions.checkNotNull(lifecycleProvideModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails if any of the three inputs was never set, so the setters may be called in any order
     * but all of them must run before build().
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(lifecycleProvideModule, LifecycleProvideModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ActivityComponentImpl(activityModule, lifecycleProvideModule, appComponent);
    }
  }

  public static final class ActivityComponentImpl implements ActivityComponent {
    public final ActivityComponentImpl activityComponentImpl = this;

    public final ActivityModule activityModule;

    public final LifecycleProvideModule lifecycleProvideModule;

    public final AppComponent appComponent;

    private ActivityComponentImpl(ActivityModule activityModuleParam,
        LifecycleProvideModule lifecycleProvideModuleParam, AppComponent appComponentParam) {
      this.activityModule = activityModuleParam;
      this.appComponent = appComponentParam;
      this.lifecycleProvideModule = lifecycleProvideModuleParam;
    }

    @Override
    public Activity activity() {
      // Not cached: each call asks the module again, so repeated calls return whatever the module
      // returns at that moment.
      return ActivityModule_ProvidesActivityFactory.providesActivity(activityModule);
    }

    @Override
    public Context context() {
      // The parent component's context is checked for null again here, so a null coming from the
      // AppComponent fails at this boundary instead of reaching callers.
      return Preconditions.checkNotNullFromComponent(appComponent.context());
    }

    @Override
    public LifecycleProvider<?> lifecycleProvider() {
      return LifecycleProvideModule_ProvidesLifecycleProviderFactory.providesLifecycleProvider(lifecycleProvideModule);
    }
  }
}
