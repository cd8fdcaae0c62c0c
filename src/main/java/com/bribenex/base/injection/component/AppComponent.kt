/*
 * Application-wide singleton component that exposes the context AppModule was built with.
 */
package com.bribenex.base.injection.component

import android.content.Context
import com.bribenex.base.injection.module.AppModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    fun context(): Context
}
