/*
 * Writes debug and error logs under one tag, logging null as an empty string.
 */
package com.bribenex.base.widgets

import android.util.Log

object LogUtils {
    private const val TAG = "Catch"

    fun d(msg: String?) {
        Log.d(TAG, msg ?: "")
    }

    fun e(msg: String?) {
        Log.e(TAG, msg ?: "")
    }
}
