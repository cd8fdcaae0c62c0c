/*
 * Builds the object graph for MeFragment from a caller-supplied ActivityComponent. A caller gets a
 * Builder from builder(), sets activityComponent, and calls build(). After that,
 * inject(MeFragment) creates a MePresenter and fills its lifecycle provider and context from the
 * ActivityComponent. It also gives the presenter a fresh MeServiceImpl and AdsServiceImpl, each
 * backed by a new repository, and sets the presenter on the fragment. Nothing is cached, so each
 * inject call yields its own presenter and service set; the only state the component keeps is the
 * ActivityComponent.
 */
package com.quaribex.mcatch.inject.component;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.presenter.BasePresenter_MembersInjector;
import com.bribenex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.quaribex.mcatch.data.repository.AdsRepository;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.inject.module.AdsModel;
import com.quaribex.mcatch.inject.module.MeModel;
import com.quaribex.mcatch.mvp.presenter.me.MePresenter;
import com.quaribex.mcatch.mvp.presenter.me.MePresenter_Factory;
import com.quaribex.mcatch.mvp.presenter.me.MePresenter_MembersInjector;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
import com.quaribex.mcatch.service.impl.AdsServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.AdsServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.me.MeFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerMyFragmentComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Only null-checks the module and keeps nothing, because no binding in this component reads
     * from MeModel; a null argument throws NullPointerException.
     */
    @Deprecated
    public Builder meModel(MeModel meModel) {
      Preconditions.checkNotNull(meModel);
      return this;
    }

    /**
     * Works like meModel but for AdsModel: the instance is checked for null and then dropped,
     * since AdsRepository is created directly with new.
     */
    @Deprecated
    public Builder adsModel(AdsModel adsModel) {
      Preconditions.checkNotNull(adsModel);
      return this;
    }

    /**
     * Must be called before build(); a null argument fails here with NullPointerException rather
     * than later during injection.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when activityComponent was never set, so a missing parent shows
     * up at build time instead of at the first injection.
     */
    public MyFragmentComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new MyFragmentComponentImpl(activityComponent);
    }
  }

  public static final class MyFragmentComponentImpl implements MyFragmentComponent {
    public final ActivityComponent activityComponent;

    public final MyFragmentComponentImpl myFragmentComponentImpl = this;

    private MyFragmentComponentImpl(ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
    }

    /**
     * Creates a new service with its own MeRepository on every call, so two presenters from this
     * component never share one.
     */
    public final MeServiceImpl meServiceImpl() {
      return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
    }

    public final AdsServiceImpl adsServiceImpl() {
      return injectAdsServiceImpl(AdsServiceImpl_Factory.newInstance());
    }

    public final MePresenter mePresenter() {
      return injectMePresenter(MePresenter_Factory.newInstance());
    }

    @Override
    public void inject(MeFragment meFragment) {
      injectMeFragment(meFragment);
    }

    @CanIgnoreReturnValue
    public final MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
      MeServiceImpl_MembersInjector.injectMeRepository(instance, new MeRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AdsServiceImpl injectAdsServiceImpl(AdsServiceImpl instance) {
      AdsServiceImpl_MembersInjector.injectAdsRepository(instance, new AdsRepository());
      return instance;
    }

    /**
     * Fills the BasePresenter fields first, then the MePresenter ones; checkNotNullFromComponent
     * throws NullPointerException if the ActivityComponent returns null for the lifecycle provider
     * or the context.
     */
    @CanIgnoreReturnValue
    public final MePresenter injectMePresenter(MePresenter instance) {
      BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
      BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      MePresenter_MembersInjector.injectMeServiceImpl(instance, meServiceImpl());
      MePresenter_MembersInjector.injectAdsServiceImpl(instance, adsServiceImpl());
      return instance;
    }

    /**
     * Builds the whole presenter chain anew and stores it in the fragment's mPresenter field
     * through BaseMvpFragment's injector.
     */
    @CanIgnoreReturnValue
    public final MeFragment injectMeFragment(MeFragment instance) {
      BaseMvpFragment_MembersInjector.injectMPresenter(instance, mePresenter());
      return instance;
    }
  }
}
