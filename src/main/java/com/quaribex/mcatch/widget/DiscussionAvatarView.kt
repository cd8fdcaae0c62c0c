/*
 * Each initDatas call clears the row and adds one 36dp ImageView per URL, circle-cropped by Glide;
 * each avatar after the first has a -10dp left margin, so it overlaps the one before it.
 */
package com.quaribex.mcatch.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bribenex.base.ext.dp

/**
 * A row of overlapping round avatars (the match strip), at most [maxCount] of them.
 */
class DiscussionAvatarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var maxCount = 10

    /**
     * Takes effect on the next initDatas; the row already shown is not trimmed.
     */
    fun setMaxCount(count: Int) {
        maxCount = count
    }

    fun initDatas(urls: List<String>) {
        removeAllViews()
        urls.take(maxCount).forEachIndexed { index, url ->
            val avatar = ImageView(context)
            addView(avatar, LayoutParams(36.dp, 36.dp).apply { if (index > 0) leftMargin = -10.dp })
            Glide.with(this).load(url).circleCrop().into(avatar)
        }
    }
}
