package com.bribenex.base.widgets.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts [space] to the left of every item but the first. */
class SpaceLeftItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and NO_POSITION (-1, a view being removed) get no left gap.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = space
    }
}
