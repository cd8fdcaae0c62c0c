/*
 * A round, centred text bubble that moves to the height the side bar reports for the current
 * letter.
 */
package com.quaribex.mcatch.widget.slidebar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.bribenex.base.ext.dp

/** The bubble that shows the side bar's current letter, centred on the letter's height. */
class QuickSideBarTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        textSize = 24f
        setTextColor(Color.WHITE)
        minWidth = 48.dp
        minHeight = 48.dp
        background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.parseColor("#FFFF9D2E")) }
    }

    fun setText(letter: String, position: Int, y: Float) {
        text = letter
        // Moves the bubble so its middle lands on y: with y 120 and a height of 48 pixels,
        // translationY becomes 96.
        translationY = y - height / 2f
    }
}
