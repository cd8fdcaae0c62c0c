/*
 * Behaves as a plain LinearLayoutManager, except that an IndexOutOfBoundsException thrown during a
 * layout pass is caught and printed.
 */
package com.bribenex.base.widgets.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager that survives the adapter's data changing under a layout pass.
 */
class WrapContentLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // The exception is not rethrown, so onLayoutChildren returns normally after printing
            // its stack trace.
            e.printStackTrace()
        }
    }
}
