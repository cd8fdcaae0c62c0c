/*
 * Supplies the transition's starting view from the chat list; both lookups ignore the id and use
 * the activity's currItemPos.
 */
package com.quaribex.mcatch.ui.chat

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bribenex.base.widgets.gestureview.transition.tracker.FromTracker
import com.quaribex.mcatch.im.adapter.ChatAdapter

class ChatRoomActivityCreateAnimListTracker(
    private val recyclerView: RecyclerView,
    private val activity: ChatRoomActivity
) : FromTracker<Int> {
    override fun getPositionById(id: Int): Int {
        return activity.currItemPos
    }

    override fun getViewById(id: Int): View? {
        // Null when no view holder is bound at that layout position, such as an off-screen row.
        return recyclerView.findViewHolderForLayoutPosition(activity.currItemPos)?.let {
            ChatAdapter.getImageView(it)
        }
    }
}
