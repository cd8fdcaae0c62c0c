package com.quaribex.mcatch.widget.login.camera

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Grows or shrinks a cover view to the cover size in [params]: its height in portrait, its width
 * in landscape.
 */
class ResizeAnimation(private val view: View, private val params: ImageParameters?) : Animation() {

    private val portrait = params?.isPortrait() ?: true
    /**
     * The start size is read at construction, so build the animation after the view has been laid
     * out.
     */
    private val from = if (portrait) view.height else view.width

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // With null params, the cover animates to 0.
        val target = if (portrait) params?.mCoverHeight ?: 0 else params?.mCoverWidth ?: 0
        // Linear between the two sizes. From 0 to 180 at time 0.5, the size is 90.
        val size = (from + (target - from) * interpolatedTime).toInt()
        if (portrait) view.layoutParams.height = size else view.layoutParams.width = size
        view.requestLayout()
    }

    override fun willChangeBounds() = true
}
