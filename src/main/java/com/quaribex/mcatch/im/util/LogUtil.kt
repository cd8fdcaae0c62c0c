/*
 * Writes debug lines to Logcat under the fixed tag Catch.
 */
package com.quaribex.mcatch.im.util

import android.util.Log

object LogUtil {
    fun d(msg: String) {
        Log.d("Catch", msg)
    }
}
