/*
 * Lets the user frame part of a picture inside a fixed rectangle. reset() places the rectangle and
 * a starting cover scale, and it runs whenever the view size, the drawable or the aspect changes,
 * discarding any zoom or pan. Pinches and one-finger drags change the shared matrix, and
 * fitWindow() runs after each one to bring the picture back over the rectangle. Drawing and clip()
 * map the drawable through that same matrix, so the bitmap clip() returns matches what the
 * rectangle shows on screen.
 */
package com.quaribex.mcatch.widget.login.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows a picture under a centred clip box of the set aspect (dimmed outside it). The picture
 * can be dragged and pinched but always covers the box; clip() returns what the box shows.
 */
class ClipImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var aspectX = 1
    private var aspectY = 1
    private val box = RectF()
    private val picture = Matrix()
    private val dim = Paint().apply { color = Color.parseColor("#99000000") }
    private val frame = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; style = Paint.Style.STROKE; strokeWidth = 2f }
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Scales about the fingers' focus point; fitWindow() then undoes any zoom-out that would
     * uncover the box, so pinching in stops at the cover scale.
     */
    private val scaler = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            picture.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            fitWindow()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setAspect(x: Int, y: Int) {
        aspectX = x
        aspectY = y
        reset()
    }

    /** The picture's current scale, 1 being its own pixel size. */
    fun getScale(): Float {
        // Every scale applied here uses the same factor on both axes, so the x scale stands for
        // both.
        val values = FloatArray(9)
        picture.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    /** The part of the picture inside the box, at screen size, or null without a picture. */
    fun clip(): Bitmap? {
        val d = drawable ?: return null
        // The box stays empty until the view has a size, and a zero-sized bitmap cannot be
        // created.
        if (box.isEmpty) return null
        // Output is at screen size, not source size: a 300-pixel box over a picture at scale 0.5
        // yields 300 pixels covering 600 source pixels.
        val bitmap = Bitmap.createBitmap(box.width().toInt(), box.height().toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Shifting by the box origin first puts the box's top-left at the bitmap's origin; the
        // same matrix as on screen then places the picture.
        canvas.translate(-box.left, -box.top)
        canvas.concat(picture)
        d.draw(canvas)
        return bitmap
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        reset()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        reset()
    }

    /** Places the box, as large as fits with a margin, and scales the picture to cover it. */
    private fun reset() {
        if (width == 0 || height == 0) return
        val maxW = width * 0.9f
        val maxH = height * 0.9f
        // In a 1000x800 view with aspect 16:9, maxW is 900 and maxH * 16 / 9 is 1280, so w is 900
        // and h is 506.25.
        val w = minOf(maxW, maxH * aspectX / aspectY)
        val h = w * aspectY / aspectX
        box.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
        val d = drawable
        if (d == null || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        // The larger ratio makes the picture cover the box: a 1440x960 picture on a 720x720 box
        // gets max(0.5, 0.75) = 0.75, becoming 1080x720 and overflowing sideways.
        val scale = maxOf(w / d.intrinsicWidth, h / d.intrinsicHeight)
        picture.setScale(scale, scale)
        picture.postTranslate(box.centerX() - d.intrinsicWidth * scale / 2, box.centerY() - d.intrinsicHeight * scale / 2)
        imageMatrix = picture
        invalidate()
    }

    /** Scales up and shifts the picture as needed so it covers the box again. */
    private fun fitWindow() {
        val d = drawable ?: return
        val bounds = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        picture.mapRect(bounds)
        // A picture 600 wide under a 720-wide box gives 1.2; the floor of 1 means this step never
        // shrinks the picture.
        val grow = maxOf(1f, box.width() / bounds.width(), box.height() / bounds.height())
        if (grow > 1f) {
            picture.postScale(grow, grow, box.centerX(), box.centerY())
            bounds.set(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            picture.mapRect(bounds)
        }
        // Once the picture is at least as large as the box, at most one side can fall inside it: a
        // left edge at 50 with the box's left at 40 gives dx -10.
        val dx = if (bounds.left > box.left) box.left - bounds.left else if (bounds.right < box.right) box.right - bounds.right else 0f
        val dy = if (bounds.top > box.top) box.top - bounds.top else if (bounds.bottom < box.bottom) box.bottom - bounds.bottom else 0f
        picture.postTranslate(dx, dy)
        imageMatrix = picture
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaler.onTouchEvent(event)
        // Pans only for one-finger moves while no pinch is in progress, so the two gestures don't
        // both move the picture on the same event.
        if (event.actionMasked == MotionEvent.ACTION_MOVE && event.pointerCount == 1 && !scaler.isInProgress) {
            picture.postTranslate(event.x - lastX, event.y - lastY)
            fitWindow()
        }
        lastX = event.x
        lastY = event.y
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val outside = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRect(box, Path.Direction.CW)
        }
        canvas.drawPath(outside, dim)
        canvas.drawRect(box, frame)
    }
}
