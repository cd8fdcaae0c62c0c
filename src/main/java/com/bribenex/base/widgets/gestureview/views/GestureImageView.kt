package com.bribenex.base.widgets.gestureview.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager

/**
 * An image view that zooms by pinch or double tap (up to the settings' limits) and pans while
 * zoomed; a single tap performs its click.
 */
class GestureImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    val controller = Controller()
    val positionAnimator = PositionAnimator()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Builds on the current zoom; zoomTo keeps it between 1 and maxZoom.
            zoomTo(scaleX * detector.scaleFactor)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent) = performClick()

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Toggles: any zoom above 1 resets to 1, otherwise zooms to doubleTapZoom, capped by
            // maxZoom.
            zoomTo(if (scaleX > 1f) 1f else controller.settings.doubleTapZoom)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            // Unzoomed drags are not consumed.
            if (scaleX <= 1f) return false
            // Pan is limited so the scaled image still covers the view: width 1000 at zoom 2
            // allows ±500.
            translationX = (translationX - dx).coerceIn(-maxShift(width), maxShift(width))
            translationY = (translationY - dy).coerceIn(-maxShift(height), maxShift(height))
            return true
        }
    })

    private fun maxShift(size: Int) = size * (scaleX - 1f) / 2f

    private fun zoomTo(zoom: Float) {
        val z = zoom.coerceIn(1f, controller.settings.maxZoom)
        scaleX = z
        scaleY = z
        // Re-clamped because zooming out shrinks the allowed shift; at zoom 1 it is 0.
        translationX = translationX.coerceIn(-maxShift(width), maxShift(width))
        translationY = translationY.coerceIn(-maxShift(height), maxShift(height))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Gestures are read in the parent's coordinates, which do not move with the zoom and pan.
        val parentEvent = MotionEvent.obtain(event).apply { transform(matrix) }
        scaleDetector.onTouchEvent(parentEvent)
        gestureDetector.onTouchEvent(parentEvent)
        // The copy from obtain must be recycled; the original event stays with the caller.
        parentEvent.recycle()
        // While zoomed the pager must not take the drag to change page.
        controller.pager?.requestDisallowInterceptTouchEvent(scaleX > 1f)
        // Always consumes, so the detectors receive the whole gesture.
        return true
    }

    override fun performClick() = super.performClick()

    /** A new picture starts unzoomed, also in a reused pager page. */
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        scaleX = 1f
        scaleY = 1f
        translationX = 0f
        translationY = 0f
    }

    class Controller {
        val settings = Settings()
        internal var pager: ViewPager? = null

        fun enableScrollInViewPager(pager: ViewPager) {
            this.pager = pager
        }
    }

    class Settings {
        /**
         * Must be at least 1, or coerceIn in zoomTo throws.
         */
        internal var maxZoom = 2f
        internal var doubleTapZoom = 2f

        fun setMaxZoom(zoom: Float) = apply { maxZoom = zoom }

        fun setDoubleTapZoom(zoom: Float) = apply { doubleTapZoom = zoom }
    }

    /** Where an opening transition ends: 1 is fully open. */
    class PositionAnimator {
        var toPosition = 1f
    }
}
