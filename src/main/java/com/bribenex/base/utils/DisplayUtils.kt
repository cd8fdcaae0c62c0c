/*
 * Converts dp to pixels with the system density, rounding to the nearest pixel (2.75 × 10 dp + 0.5
 * gives 28), and reads a context's screen size.
 */
package com.bribenex.base.utils

import android.content.Context
import android.content.res.Resources

object DisplayUtils {
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
