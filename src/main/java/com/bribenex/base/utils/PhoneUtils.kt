/*
 * Reads the app's own version name, giving an empty string when it is unset.
 */
package com.bribenex.base.utils

import android.content.Context

object PhoneUtils {
    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
