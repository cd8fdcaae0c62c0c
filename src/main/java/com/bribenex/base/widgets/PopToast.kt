/*
 * Pop-up message bar anchored at the top of the activity that owns the given context; each show
 * sets the text and schedules its own dismissal.
 */
package com.bribenex.base.widgets

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A short message shown at the top of the window, dismissed after two seconds.
 */
class PopToast(private val context: Context) : PopupWindow() {
    private val textView = TextView(context).apply {
        setBackgroundColor(Color.parseColor("#CC000000"))
        setTextColor(Color.WHITE)
        setPadding(32, 24, 32, 24)
    }

    init {
        contentView = textView
        width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun show(msg: String) {
        textView.text = msg
        var base = context
        // Unwraps wrapper contexts until an Activity is found; without one, the message is not
        // shown.
        while (base !is Activity && base is ContextWrapper) base = base.baseContext
        val activity = base as? Activity ?: return
        if (!isShowing) showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        // Each call posts its own timer, so an earlier call's timer can close a later message
        // early.
        textView.postDelayed({ if (isShowing) dismiss() }, 2000)
    }
}
