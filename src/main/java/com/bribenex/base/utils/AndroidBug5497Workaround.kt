/*
 * Keeps a full-screen activity's content sized to the part of the window the soft keyboard leaves
 * visible, by checking the visible frame on every layout pass of the content's first child.
 */
package com.bribenex.base.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Resizes a full-screen activity's content to the area the soft keyboard leaves visible.
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {
    /**
     * Must be created after setContentView; with no child in the content frame this throws.
     */
    private val child: View = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
    private var usableHeightPrevious = 0

    init {
        child.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect().also { child.getWindowVisibleDisplayFrame(it) }
            val usable = r.bottom - r.top
            // Only a change is applied, so the layout requested here does not keep retriggering
            // the resize.
            if (usable != usableHeightPrevious) {
                child.layoutParams.height = usable
                child.requestLayout()
                usableHeightPrevious = usable
            }
        }
    }

    companion object {
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
