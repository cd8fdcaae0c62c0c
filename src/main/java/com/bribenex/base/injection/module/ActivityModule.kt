/*
 * Dagger module that supplies the Activity it was constructed with.
 */
package com.bribenex.base.injection.module

import android.app.Activity

import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: Activity) {

    @Provides
    fun providesActivity(): Activity = activity
}
