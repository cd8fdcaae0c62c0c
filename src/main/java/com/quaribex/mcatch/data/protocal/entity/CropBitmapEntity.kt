/*
 * Pairs a Bitmap with an Int type code in one object.
 */
package com.quaribex.mcatch.data.protocal.entity

import android.graphics.Bitmap

data class CropBitmapEntity(
    // 头像图片
    var bitmap : Bitmap,
    var type: Int
)
