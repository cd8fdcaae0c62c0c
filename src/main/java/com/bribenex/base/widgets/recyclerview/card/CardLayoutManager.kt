/*
 * Rebuilds the whole stack on every layout pass, adding the deepest card first so that position 0
 * is added last and draws on top. Scale and downward shift grow with position, using the same
 * formula that CardItemTouchHelperCallback interpolates during a swipe.
 */
package com.bribenex.base.widgets.recyclerview.card

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bribenex.base.ext.dp

/**
 * Lays out up to [MAX_SHOW] cards centred on top of each other, adapter position 0 on top; each
 * card below is a little smaller and lower. Touching the top card hands it to [touchHelper] for a
 * swipe.
 */
class CardLayoutManager(
    private val recyclerView: RecyclerView,
    private val touchHelper: ItemTouchHelper
) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    @SuppressLint("ClickableViewAccessibility")
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Every attached view is scrapped first, so views for positions that are no longer shown
        // are not added back.
        detachAndScrapAttachedViews(recycler)
        // With 5 items this visits positions 2, 1 and 0; with no items nothing is added.
        for (position in minOf(itemCount, MAX_SHOW) - 1 downTo 0) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            val left = (width - w) / 2
            val top = (height - h) / 2
            layoutDecoratedWithMargins(view, left, top, left + w, top + h)
            // Clears the tilt and sideways shift that a swipe may have left on a reused view.
            view.translationX = 0f
            view.rotation = 0f
            // Position 2 rests at scale 0.9, lowered by 2 × TRANS_Y_GAP; position 0 sits at full
            // size with no shift.
            view.scaleX = 1 - position * SCALE_GAP
            view.scaleY = view.scaleX
            view.translationY = position * TRANS_Y_GAP
            // Lower cards get null so that a reused view drops its old listener. Returning false
            // leaves the touch to the view's normal handling.
            view.setOnTouchListener(if (position != 0) null else View.OnTouchListener { v, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    touchHelper.startSwipe(recyclerView.getChildViewHolder(v))
                }
                false
            })
        }
    }

    companion object {
        const val MAX_SHOW = 3
        const val SCALE_GAP = 0.05f
        const val MAX_ROTATION = 15f
        /**
         * Unlike the const values, this one is computed at run time, once, when the companion
         * object is first initialised.
         */
        val TRANS_Y_GAP = 14.dp.toFloat()
    }
}
