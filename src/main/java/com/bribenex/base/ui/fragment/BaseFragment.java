/*
 * Base for fragments hosted by a BaseActivity. On attach it keeps the host and borrows the host's
 * ActivityComponent. Once the view is inflated, it lets the subclass inject itself and then set up
 * its views. EventBus registration is left to subclasses.
 */
package com.bribenex.base.ui.fragment;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bribenex.base.injection.component.ActivityComponent;
import com.bribenex.base.ui.activity.BaseActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Inflates the layout, injects the fragment through its host's ActivityComponent, then initialises
 * its views.
 */
public abstract class BaseFragment extends RxFragment {

    protected FragmentActivity mActivity;

    protected ActivityComponent activityComponent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw unless the host is a BaseActivity, which is also a FragmentActivity.
        mActivity = (FragmentActivity) context;
        activityComponent = ((BaseActivity) context).getActivityComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed for layout parameters only; the fragment manager attaches the
        // view itself.
        return inflater.inflate(resLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection waits until the view exists and comes before initView, so injected members are
        // ready there.
        injectComponent();
        initView(view);
    }

    public FragmentActivity getMActivity() {
        return mActivity;
    }

    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public abstract int resLayoutId();

    public abstract void injectComponent();

    public abstract void initView(View view);
}
