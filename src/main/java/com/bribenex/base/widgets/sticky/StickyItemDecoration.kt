/*
 * Draws over the list after its children. On each frame it finds the nearest header at or above
 * the first visible position, binds that header into one cached holder, measures it to the list's
 * width and draws it at the top. It is shifted up when the next header's row reaches it.
 */
package com.bribenex.base.widgets.sticky

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header row (items of view type [stickyType]) of the section at the top of the list
 * drawn over it; the next header pushes it up as it arrives.
 */
class StickyItemDecoration(private val stickyType: Int = 1) : RecyclerView.ItemDecoration() {

    /**
     * Created on first need and rebound on every frame; it is never attached to the RecyclerView.
     */
    private var holder: RecyclerView.ViewHolder? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val first = parent.getChildAt(0)?.let { parent.getChildAdapterPosition(it) } ?: return
        if (first == RecyclerView.NO_POSITION) return
        // Searches backward from the first visible position; if no header lies at or above it,
        // nothing is drawn.
        val header = (first downTo 0).firstOrNull { adapter.getItemViewType(it) == stickyType } ?: return
        val h = holder ?: adapter.createViewHolder(parent, stickyType).also { holder = it }
        adapter.bindViewHolder(h, header)
        val view = h.itemView
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        var offset = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position > header && adapter.getItemViewType(position) == stickyType) {
                // If the next header's top is at 30 px and the drawn header is 48 px tall, offset
                // is -18 and the header slides up. While that top is at or below 48, offset stays
                // 0.
                offset = minOf(0, child.top - view.height)
                break
            }
        }
        // save and restore keep the translation from affecting later drawing on the canvas.
        c.save()
        c.translate(0f, offset.toFloat())
        view.draw(c)
        c.restore()
    }
}
