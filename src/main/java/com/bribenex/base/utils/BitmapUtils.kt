/*
 * Rotates a bitmap into a new, filtered bitmap; a null input gives null.
 */
package com.bribenex.base.utils

import android.graphics.Bitmap
import android.graphics.Matrix

object BitmapUtils {
    fun rotate(bitmap: Bitmap?, degrees: Int): Bitmap? = bitmap?.let {
        Bitmap.createBitmap(it, 0, 0, it.width, it.height, Matrix().apply { postRotate(degrees.toFloat()) }, true) }
}
