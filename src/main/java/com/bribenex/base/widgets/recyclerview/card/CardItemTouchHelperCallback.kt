/*
 * Pairs with CardLayoutManager and reuses its SCALE_GAP, TRANS_Y_GAP and MAX_ROTATION, so cards
 * drawn mid-swipe line up with the resting stack. ItemTouchHelper calls onChildDraw on each frame
 * of a swipe and onSwiped once the card has left. onSwiped indexes list with the holder's adapter
 * position, so list has to be the data the adapter shows.
 */
package com.bribenex.base.widgets.recyclerview.card

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Lets the top card (adapter position 0) of a [CardLayoutManager] stack be swiped left or right.
 * A swiped card's item is removed from [list], the adapter is refreshed and the listener told.
 */
class CardItemTouchHelperCallback<T>(
    private val adapter: RecyclerView.Adapter<*>,
    private val list: MutableList<T>
) : ItemTouchHelper.Callback() {

    private var listener: OnSwipeListener<T>? = null

    fun setOnSwipedListener(listener: OnSwipeListener<T>) {
        this.listener = listener
    }

    /**
     * There are no drag flags, so cards never reorder, and only position 0 gets swipe flags.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(0, if (viewHolder.adapterPosition == 0) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // A holder without a position (-1), or with one past the end of list, changes nothing and
        // tells no one.
        if (position !in list.indices) return
        val item = list.removeAt(position)
        adapter.notifyDataSetChanged()
        listener?.onSwiped(
            viewHolder, item,
            if (direction == ItemTouchHelper.LEFT) OnSwipeListener.SWIPED_LEFT else OnSwipeListener.SWIPED_RIGHT
        )
        // Runs after onSwiped, so the listener hears about the last item before it hears that the
        // stack is empty.
        if (list.isEmpty()) listener?.onSwipedClear()
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) return
        val itemView = viewHolder.itemView
        // Reaching the swipe threshold gives ±1. For example, a 1000 px wide list with threshold
        // 0.5 and dX of -250 gives -0.5, and farther drags clamp at ±1.
        val ratio = (dX / (recyclerView.width * getSwipeThreshold(viewHolder))).coerceIn(-1f, 1f)
        itemView.rotation = ratio * CardLayoutManager.MAX_ROTATION
        // The cards below grow towards the place of the one above as the top card leaves.
        val count = recyclerView.childCount
        for (i in 0 until count - 1) {
            // Children are in drawing order, so the top card is last and is skipped. With 3
            // children and |ratio| 0.5, child 0 moves from level 2 to 1.5, which gives scale
            // 0.925.
            val level = count - 1 - i - abs(ratio)
            val child = recyclerView.getChildAt(i)
            child.scaleX = 1 - level * CardLayoutManager.SCALE_GAP
            child.scaleY = child.scaleX
            child.translationY = level * CardLayoutManager.TRANS_Y_GAP
        }
        listener?.onSwiping(
            viewHolder, ratio,
            when {
                ratio < 0 -> ItemTouchHelper.LEFT
                ratio > 0 -> ItemTouchHelper.RIGHT
                else -> 0
            }
        )
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Only rotation is reset here; CardLayoutManager's next layout sets scale and translation
        // again.
        viewHolder.itemView.rotation = 0f
    }
}
