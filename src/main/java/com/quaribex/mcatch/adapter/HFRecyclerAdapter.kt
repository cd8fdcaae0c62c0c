/*
 * Adds one extra row after the data rows while a footer view is set and the data is not empty.
 * That row has view type -1 at position mData.size, and its single view is detached from any old
 * parent and wrapped in a holder. Every other type goes through the base adapter's inflate and
 * bind path.
 */
package com.quaribex.mcatch.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * A [BaseRecyclerAdapter] that can end its rows with a footer view, shown while there is data.
 */
abstract class HFRecyclerAdapter<T>(list: ArrayList<T>, @LayoutRes layoutId: Int) : BaseRecyclerAdapter<T>(list, layoutId) {

    var footerView: View? = null
        set(value) {
            field = value
            // Refreshes the whole list because setting or clearing the footer changes the item
            // count.
            notifyDataSetChanged()
        }

    private fun hasFooter() = footerView != null && mData.isNotEmpty()

    override fun getItemCount() = mData.size + if (hasFooter()) 1 else 0

    /**
     * All data rows report type 0; position mData.size exists only when hasFooter() is true.
     */
    override fun getItemViewType(position: Int) = if (position == mData.size) TYPE_FOOTER else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType != TYPE_FOOTER) return super.onCreateViewHolder(parent, viewType)
        context = parent.context
        val footer = footerView!!
        (footer.parent as? ViewGroup)?.removeView(footer)
        footer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(footer)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The footer is never bound; it shows whatever the caller put into footerView.
        if (getItemViewType(position) != TYPE_FOOTER) super.onBindViewHolder(holder, position)
    }

    companion object {
        private const val TYPE_FOOTER = -1
    }
}
