/*
 * Dagger module that hands out the RxLifecycle LifecycleProvider given at construction, so
 * presenters can have it injected.
 */
package com.bribenex.base.injection.module

import com.trello.rxlifecycle3.LifecycleProvider

import dagger.Module
import dagger.Provides

@Module
class LifecycleProvideModule(private val lifecycleProvider: LifecycleProvider<*>) {

    @Provides
    fun providesLifecycleProvider(): LifecycleProvider<*> {
        return lifecycleProvider
    }
}
