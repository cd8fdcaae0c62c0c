package com.bribenex.base.widgets.recyclerview.card

import androidx.recyclerview.widget.RecyclerView

/**
 * Hears the card stack. onSwiping gets the drag ratio (-1..1) and ItemTouchHelper.LEFT, RIGHT or
 * 0 for no side; onSwiped gets the removed item and SWIPED_LEFT or SWIPED_RIGHT; onSwipedClear
 * follows the swipe that emptied the stack.
 */
interface OnSwipeListener<T> {
    fun onSwiping(viewHolder: RecyclerView.ViewHolder, ratio: Float, direction: Int)
    fun onSwiped(viewHolder: RecyclerView.ViewHolder, o: T, direction: Int)
    fun onSwipedClear()

    companion object {
        // SWIPED_RIGHT has the value of ItemTouchHelper.LEFT (4); never mix these with onSwiping's
        // directions.
        const val SWIPED_LEFT = 1
        const val SWIPED_RIGHT = 4
    }
}
