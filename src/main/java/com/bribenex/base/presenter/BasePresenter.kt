/*
 * Base presenter that holds the view it drives, along with an injected Context and
 * LifecycleProvider. Subclasses call checkNetWork before a request, and a failed check is reported
 * through the view's onError.
 */
package com.bribenex.base.presenter

import android.content.Context

import com.cxz.wanandroid.utils.NetWorkUtils
import com.bribenex.base.presenter.view.BaseView
import com.trello.rxlifecycle3.LifecycleProvider

import javax.inject.Inject

open class BasePresenter<out T : BaseView> {
    /**
     * The JvmName renames stop the property's generated accessors from clashing with the explicit
     * getMView and setMView below.
     */
    @get:JvmName("mView") @set:JvmName("mView")
    lateinit  var mView: @UnsafeVariance T

    /** The Java-style accessors, which Kotlin callers use too. */
    fun getMView(): T = mView
    fun setMView(view: @UnsafeVariance T) { mView = view }
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var lifecycleProvider: LifecycleProvider<*>

     /**
     * check net work available
     */
    fun checkNetWork(): Boolean {
        if (NetWorkUtils.isNetworkAvailable(context)) {
            return true
        }
        mView.onError(-1, "")
        return false
    }

}
