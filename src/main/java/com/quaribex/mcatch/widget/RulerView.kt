/*
 * value is the only moving state: drags, flings and the setters all change it through setValue,
 * which clamps it and redraws, and onDraw places every tick from it. On release either an
 * OverScroller fling starts, which computeScroll turns back into values each frame, or settle
 * snaps at once.
 */
package com.quaribex.mcatch.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import com.bribenex.base.ext.dp
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A horizontal ruler from minScale to maxScale with scaleCount ticks per unit, dragged or flung
 * under a fixed centre line. While it moves the listener gets onScrollResult; when it comes to rest
 * on the nearest tick, onEndResult with the value as a decimal string, e.g. "25.0".
 */
class RulerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnChooseResulterListener {
        fun onEndResult(result: String?)
        fun onScrollResult(result: String?)
    }

    private var minScale = 0
    private var maxScale = 100
    private var scaleCount = 10
    private var value = 0f
    private val gap = 10.dp.toFloat()
    private var listener: OnChooseResulterListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 14.dp.toFloat() }
    private val scroller = OverScroller(context)
    private var velocity: VelocityTracker? = null
    private var lastX = 0f
    private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity

    fun setMinScale(min: Int) {
        minScale = min
        setValue(value)
    }

    fun setMaxScale(max: Int) {
        maxScale = max
        setValue(value)
    }

    fun setFirstScale(first: Float) = setValue(first)

    fun setScaleCount(count: Int) {
        // Kept at least 1 so unitPx is never zero and settle never divides by zero.
        scaleCount = maxOf(1, count)
        invalidate()
    }

    fun setOnChooseResulterListener(listener: OnChooseResulterListener) {
        this.listener = listener
    }

    private fun setValue(v: Float) {
        value = v.coerceIn(minScale.toFloat(), maxOf(minScale, maxScale).toFloat())
        invalidate()
    }

    private fun unitPx() = gap * scaleCount

    private fun result() = value.toString()

    private fun settle() {
        // Rounds to the nearest tick: with scaleCount 10, 25.37 becomes round(253.7) = 254, then
        // 25.4.
        setValue((value * scaleCount).roundToInt().toFloat() / scaleCount)
        listener?.onEndResult(result())
    }

    override fun onDraw(canvas: Canvas) {
        val centre = width / 2f
        // Puts value's tick under the centre line: minScale 0, value 25 and scaleCount 10 put tick
        // 250 at start + 250 gaps = centre.
        val start = centre - (value - minScale) * unitPx()
        paint.color = Color.GRAY
        paint.strokeWidth = 1.dp.toFloat()
        for (i in 0..(maxScale - minScale) * scaleCount) {
            val x = start + i * gap
            // Skips ticks more than ten gaps off-screen; nearer ones still draw, so centred labels
            // at the edges show partly.
            if (x < -gap * 10 || x > width + gap * 10) continue
            val tick = minScale * scaleCount + i
            // Every tenth tick counted from zero is long and labelled, and every fifth is medium;
            // whole values print without a decimal.
            val long = tick % 10 == 0
            canvas.drawLine(x, 0f, x, height * if (long) 0.45f else if (tick % 5 == 0) 0.3f else 0.2f, paint)
            if (long) {
                val v = tick.toFloat() / scaleCount
                canvas.drawText(if (v % 1f == 0f) v.toInt().toString() else v.toString(), x, height * 0.8f, paint)
            }
        }
        paint.color = Color.parseColor("#FFFF9D2E")
        paint.strokeWidth = 2.dp.toFloat()
        canvas.drawLine(centre, 0f, centre, height * 0.55f, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val tracker = velocity ?: VelocityTracker.obtain().also { velocity = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                // Stops a fling in progress and keeps the parent from taking over the horizontal
                // drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger right lowers the value: 60 px at a unitPx of 300 px is -0.2.
                setValue(value + (lastX - event.x) / unitPx())
                listener?.onScrollResult(result())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Pixels per second; the tracker is recycled here and a new one is obtained on the
                // next event.
                tracker.computeCurrentVelocity(1000)
                val vx = tracker.xVelocity.toInt()
                tracker.recycle()
                velocity = null
                if (abs(vx) > minFling) {
                    val max = ((maxScale - minScale) * unitPx()).toInt()
                    // The scroll position is value's distance from minScale in pixels, bounded to
                    // 0..max; velocity is negated because a leftward fling raises the value.
                    scroller.fling(((value - minScale) * unitPx()).toInt(), 0, -vx, 0, 0, max, 0, 0)
                    postInvalidateOnAnimation()
                } else {
                    settle()
                }
            }
        }
        lastX = event.x
        return true
    }

    override fun computeScroll() {
        if (!scroller.computeScrollOffset()) return
        // Converts the scroller's pixel position back to a value; settle runs only on the frame
        // where the fling finishes.
        setValue(minScale + scroller.currX / unitPx())
        listener?.onScrollResult(result())
        if (scroller.isFinished) settle() else postInvalidateOnAnimation()
    }
}
