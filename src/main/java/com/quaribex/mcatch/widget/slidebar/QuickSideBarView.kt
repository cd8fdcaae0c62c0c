/*
 * Splits its height evenly among the letters, draws each centred in its slot and highlights the
 * chosen one. Touches map the finger's y to a slot index; a new index is reported with the slot's
 * centre y, and lifting or cancelling clears the choice and reports that touching ended.
 */
package com.quaribex.mcatch.widget.slidebar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bribenex.base.ext.dp
import com.quaribex.mcatch.widget.slidebar.listener.OnQuickSideBarTouchListener

/** A column of index letters; touching or sliding along it picks the letter under the finger. */
class QuickSideBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var letters: List<String> = emptyList()
    private var choose = -1
    private var listener: OnQuickSideBarTouchListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 12.dp.toFloat() }

    fun setLetters(letters: List<String>) {
        this.letters = letters
        choose = -1
        invalidate()
    }

    fun setOnQuickSideBarTouchListener(listener: OnQuickSideBarTouchListener) {
        this.listener = listener
    }

    /**
     * Zero with no letters rather than dividing by an empty count.
     */
    private fun itemHeight() = if (letters.isEmpty()) 0f else height.toFloat() / letters.size

    override fun onDraw(canvas: Canvas) {
        val item = itemHeight()
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == choose) Color.parseColor("#FFFF9D2E") else Color.GRAY
            // Baseline that centres the glyphs: a slot of 40 with ascent -11 and descent 3 gives
            // 24 pixels below the slot's top.
            canvas.drawText(letter, width / 2f, item * i + (item - paint.ascent() - paint.descent()) / 2, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                choose = -1
                listener?.onLetterTouching(false)
            }
            else -> {
                // Height 260 with 26 letters and y 105 gives 10.5, truncated to 10; coerceIn holds
                // drags above or below the view to the end letters.
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                if (event.actionMasked == MotionEvent.ACTION_DOWN) listener?.onLetterTouching(true)
                // Reported only on a change, so sliding within one slot sends nothing more.
                if (index != choose) {
                    choose = index
                    listener?.onLetterChanged(letters[index], index, itemHeight() * (index + 0.5f))
                }
            }
        }
        invalidate()
        return true
    }
}
