/*
 * Tracks live activities in one process-wide list so all of them can be finished at once; entries
 * are added and removed by identity, not in stack order.
 */
package com.bribenex.base.common

import android.app.Activity
import java.util.Stack

/**
 * Activity stack: BaseActivity adds each activity on create and removes it on destroy.
 */
class AppManager private constructor() {
    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    fun finishAllActivity() {
        // Finishing works on a copy, so removals made while finish() runs cannot disturb the loop.
        activityStack.toList().forEach { it.finish() }
        activityStack.clear()
    }

    companion object {
        /**
         * Renames the Kotlin getter so that it does not clash on the JVM with getInstance().
         */
        @get:JvmName("instanceValue")
        val instance: AppManager by lazy { AppManager() }

        @JvmStatic
        fun getInstance() = instance
    }
}
