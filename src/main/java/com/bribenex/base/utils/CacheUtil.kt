package com.bribenex.base.utils

import android.content.Context
import java.io.File

object CacheUtil {
    /** The app's cache folder, or its sub-folder [type] when given. */
    fun getCacheDirectory(context: Context, type: String?): File =
        (if (type == null) context.cacheDir else File(context.cacheDir, type)).apply { mkdirs() }
}
