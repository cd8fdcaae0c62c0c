/*
 * The height spec is ignored: both sides take the width's spec size. Every touch event is
 * consumed. A finger lift starts autoFocus only while focusReady is true, and it clears the flag
 * until the focus callback sets it back, so taps during a running focus are dropped.
 */
package com.quaribex.mcatch.widget.login.camera

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceView

/** The camera preview surface, kept square (as tall as it is wide). A tap focuses when focus is ready. */
@Suppress("DEPRECATION")
class SquareCameraPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SurfaceView(context, attrs) {

    private var camera: Camera? = null
    private var focusReady = false

    fun setCamera(camera: Camera?) {
        this.camera = camera
    }

    /**
     * Lets the owner enable tap-to-focus; taps do nothing until this is called with true.
     */
    fun setIsFocusReady(ready: Boolean) {
        focusReady = ready
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, size)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP && focusReady) {
            focusReady = false
            camera?.autoFocus { _, _ -> focusReady = true }
        }
        return true
    }

    companion object {
        const val TAG = "SquareCameraPreview"
    }
}
