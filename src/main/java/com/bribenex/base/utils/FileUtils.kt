package com.bribenex.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File

object FileUtils {
    /** Saves the bitmap as a JPEG in the cache and returns the file. */
    fun getFile(bitmap: Bitmap?, context: Context): File =
        File(CacheUtil.getCacheDirectory(context, "images"), "${System.currentTimeMillis()}.jpg").apply {
            // With a null bitmap an empty file is still created and returned; quality is 90 of
            // 100.
            outputStream().use { bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }

    fun getFileUri(bitmap: Bitmap?, context: Context): Uri = Uri.fromFile(getFile(bitmap, context))
}
