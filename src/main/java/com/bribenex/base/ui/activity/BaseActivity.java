/*
 * Base for screens. It registers the activity with AppManager for its lifetime, builds a
 * per-activity Dagger component from the application's component, and exposes that component to
 * fragments through getActivityComponent. Subclasses supply the layout, then inject themselves,
 * then set up views, in that order. EventBus registration is left to subclasses.
 */
package com.bribenex.base.ui.activity;

import android.os.Bundle;

import com.bribenex.base.common.AppManager;
import com.bribenex.base.common.BaseApplication;
import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.injection.component.DaggerActivityComponent;
import com.bribenex.base.injection.module.ActivityModule;
import com.bribenex.base.injection.module.LifecycleProvideModule;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the layout, builds the activity's Dagger component, lets the subclass inject itself, then
 * initialises its views.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected ActivityComponent activityComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // The layout is set before initView runs, so subclasses can look up their views there.
        setContentView(resLayoutId());
        // The cast throws unless the manifest's application is a BaseApplication.
        activityComponent = DaggerActivityComponent.builder()
                .appComponent(((BaseApplication) getApplication()).appComponent)
                .activityModule(new ActivityModule(this))
                .lifecycleProvideModule(new LifecycleProvideModule(this))
                .build();
        // Injection runs before initView, so views can use injected members.
        initActivityComponent();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    public void registerEventBus() {
        // EventBus throws when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /** Whether the screen takes part in EventBus; such screens register themselves. */
    public boolean userEventBus() {
        return false;
    }

    public abstract void initActivityComponent();

    public abstract int resLayoutId();

    public abstract void initView();
}
