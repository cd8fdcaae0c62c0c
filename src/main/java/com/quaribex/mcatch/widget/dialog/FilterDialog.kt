/*
 * Dialog that pins the home filter layout to the right edge at seven eighths of the screen width,
 * and ignores outside touches.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import com.bribenex.base.ext.getScreenWidth
import com.quaribex.mcatch.R

/**
 *
 *  过滤对话框
 */
class FilterDialog(context: Context): Dialog(context) {

    init {
        val builder = this
        builder.setContentView(builder.layoutInflater.inflate(R.layout.layout_home_filter_dialog, null))
        builder.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Integer math divides first, so a 1080-pixel screen gives 135 * 7 = 945.
        builder.window?.attributes?.width = context.getScreenWidth() / 8 * 7
        builder.window?.attributes?.gravity = Gravity.RIGHT
        builder.setCanceledOnTouchOutside(false)
    }
}
