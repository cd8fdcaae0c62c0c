/*
 * Builds the application-level graph from one AppModule and exposes its Context through a provider
 * that caches the first result. build() fails unless appModule(...) was called, and that setter
 * rejects null.
 */
package com.bribenex.base.injection.component;

import android.content.Context;

import com.bribenex.base.injection.module.AppModule;
import com.bribenex.base.injection.module.AppModule_ProvidesAppContextFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  public static final class AppComponentImpl implements AppComponent {
    public final AppComponentImpl appComponentImpl = this;

    public Provider<Context> providesAppContextProvider;

    private AppComponentImpl(AppModule appModuleParam) {

      initialize(appModuleParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppModule appModuleParam) {
      // DoubleCheck wraps the factory so the module's providesAppContext() runs at most once. The
      // first context() call stores the result, and later calls from any thread return that same
      // instance.
      this.providesAppContextProvider = DoubleCheck.provider(AppModule_ProvidesAppContextFactory.create(appModuleParam));
    }

    @Override
    public Context context() {
      return providesAppContextProvider.get();
    }
  }
}
