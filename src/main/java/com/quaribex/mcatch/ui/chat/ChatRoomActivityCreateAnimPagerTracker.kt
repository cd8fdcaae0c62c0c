/*
 * Resolves a pager position to the image view inside that page's view holder in the big-image
 * adapter, so the transition can animate from it; the pager and its adapter must be present.
 */
package com.quaribex.mcatch.ui.chat

import android.view.View

import androidx.viewpager.widget.ViewPager

import com.bribenex.base.widgets.gestureview.transition.tracker.SimpleTracker
import com.quaribex.mcatch.adapter.BigImageViewPagerAdapter

class ChatRoomActivityCreateAnimPagerTracker(private val viewPager: ViewPager?) : SimpleTracker() {
    override fun getViewAt(position: Int): View? {
        val adapter = viewPager?.adapter as BigImageViewPagerAdapter?
        return BigImageViewPagerAdapter.getImageView(adapter!!.getViewHolder(position))
    }
}
