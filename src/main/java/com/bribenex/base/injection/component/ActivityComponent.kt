/*
 * Per-activity Dagger component, built in BaseActivity.onCreate, that exposes the activity, a
 * Context and its lifecycle provider. It also sees the bindings that AppComponent exposes.
 */
package com.bribenex.base.injection.component

import android.app.Activity
import android.content.Context
import com.bribenex.base.injection.module.ActivityModule
import com.bribenex.base.injection.module.LifecycleProvideModule
import com.trello.rxlifecycle3.LifecycleProvider
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [ActivityModule::class, LifecycleProvideModule::class])
interface ActivityComponent {
    fun activity(): Activity
    fun context(): Context
    fun lifecycleProvider(): LifecycleProvider<*>
}
