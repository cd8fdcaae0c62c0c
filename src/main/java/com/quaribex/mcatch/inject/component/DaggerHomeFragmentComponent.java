/*
 * Wires HomeFragment to a HomeFragmentPresenter. The builder must receive the parent
 * ActivityComponent before build succeeds. Each inject creates the presenter and gives it the
 * parent's lifecycle provider and context. It then adds a new HomeServiceImpl and a new
 * MeServiceImpl, each built around a new repository, and sets that presenter on the fragment. No
 * object is cached, so repeated injections never share instances.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.HomeRepository;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.HomeModel;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.HomeFragmentPresenter;
import com.quaribex.mcatch.mvp.presenter.HomeFragmentPresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.HomeFragmentPresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;
import com.quaribex.mcatch.service.impl.HomeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.HomeServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.home.HomeFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerHomeFragmentComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Only rejects null; the module is neither kept nor used to build the repositories below.
     */
    @Deprecated
    public Builder homeModel(HomeModel homeModel) {
      Preconditions.checkNotNull(homeModel);
      return this;
    }

    /**
     * Same null-only check as homeModel, with no effect on the graph.
     */
    @Deprecated
    public Builder meModel(MeModel meModel) {
      Preconditions.checkNotNull(meModel);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Stores the parent after refusing null with NullPointerException.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public HomeFragmentComponent build() {
      // Throws IllegalStateException if the parent was never supplied, before any object is made.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new HomeFragmentComponentImpl(activityComponent);
    }
  }

  public static final class HomeFragmentComponentImpl implements HomeFragmentComponent {
    public final HomeFragmentComponentImpl homeFragmentComponentImpl = this;

    /**
     * Called once per presenter for the lifecycle provider and once for the context.
     */
    public final ActivityComponent activityComponent;

    private HomeFragmentComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    @CanIgnoreReturnValue
    public final HomeServiceImpl injectHomeServiceImpl(HomeServiceImpl instance) {
      // Every HomeServiceImpl built here gets its own HomeRepository instance.
      HomeServiceImpl_MembersInjector.injectHomeRepository(instance, new HomeRepository());
      return instance;
    }

    public final HomeServiceImpl homeServiceImpl() {
      return injectHomeServiceImpl(HomeServiceImpl_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final HomeFragmentPresenter injectHomeFragmentPresenter(HomeFragmentPresenter instance) {
      // The two base fields are set before the services, and a null from the parent aborts with
      // NullPointerException, so the presenter is not returned.
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      // Builds a new HomeServiceImpl and MeServiceImpl for this presenter only: two services and
      // two repositories per injection.
      HomeFragmentPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImpl());
      HomeFragmentPresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      return instance;
    }

    public final HomeFragmentPresenter homeFragmentPresenter() {
      return injectHomeFragmentPresenter(HomeFragmentPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    public final HomeFragment injectHomeFragment(HomeFragment instance) {
      // Assigns the presenter field through the fragment base injector, and injecting again
      // overwrites it with a freshly built presenter.
      BaseMvpFragment_MembersInjector.injectMPresenter(instance, homeFragmentPresenter());
      return instance;
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }
  }
}
