package com.bribenex.base.utils

import android.graphics.Bitmap
import android.graphics.Matrix

object BitmapUtils {
    fun rotate(bitmap: Bitmap, degrees: Int): Bitmap =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees.toFloat()) }, true)
}
