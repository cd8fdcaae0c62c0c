/*
 * Gives each grid cell the outer margin on sides at the grid's edge and half the gap on inner
 * sides, so two neighbours add up to the full gap. A layout that is not a grid counts as one
 * column.
 */
package com.bribenex.base.widgets.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid: [horizontal] between columns, [vertical] between rows, and the outer
 * left, top, right and bottom margins.
 */
class CommonItemDecoration(
    private val horizontal: Int, private val vertical: Int, private val left: Int,
    private val top: Int, private val right: Int, private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spans
        // The row count is rounded up: 7 items in 3 columns give 3 rows, so only item 6 gets the
        // bottom margin.
        val rows = (count + spans - 1) / spans
        // Halving rounds down, so a horizontal gap of 5 leaves 4 pixels between columns.
        outRect.left = if (column == 0) left else horizontal / 2
        outRect.right = if (column == spans - 1) right else horizontal / 2
        outRect.top = if (position < spans) top else vertical / 2
        outRect.bottom = if (position / spans == rows - 1) bottom else vertical / 2
    }
}
