/*
 * Supplies the context it was constructed with, once per singleton component; BaseApplication
 * passes itself.
 */
package com.bribenex.base.injection.module

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val context: Context) {

    @Singleton
    @Provides
    fun providesAppContext(): Context = context
}
