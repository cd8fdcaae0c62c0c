package com.quaribex.mcatch.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bribenex.base.ext.getDp
import com.bribenex.base.utils.SPUtil
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.entity.TagsEntity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * Renders each tag as a TextView chip. Styling depends on the "isvip" preference, which is read
 * again on every bind and selection, so a change is picked up on the next redraw.
 */
class BrowseAdapter(context: Context, var tags: MutableList<TagsEntity>) : TagAdapter<TagsEntity>(tags) {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(parent: FlowLayout?, position: Int, t: TagsEntity): View {

        val view = mInflater.inflate(R.layout.item_tags, parent, false) as TextView
        view.text = t.name
        if (SPUtil.getBoolean("isvip")) {
            if (t.isSelected) {
                view.setBackgroundResource(R.drawable.shape_tag_background_seleted1)
                view.setTextColor(Color.parseColor("#FFFFFFFF"))
            } else {
                view.setBackgroundResource(R.drawable.shape_tag_backrgound_unselected1)
                view.setTextColor(Color.parseColor("#99040F28"))
            }
        } else {
            // Non-VIP users only get the first two tags; the rest are shown locked
            if (position > 1 && !SPUtil.getBoolean("isvip")) {
                unSelectTextStyle(view)
                view.setBackgroundResource(R.drawable.shape_tag_backrgound_unselected1)
                view.setTextColor(Color.parseColor("#99040F28"))
            } else {
                if (t.isSelected) {
                    view.setBackgroundResource(R.drawable.shape_tag_background_seleted1)
                    view.setTextColor(Color.parseColor("#FFFFFFFF"))
                } else {
                    view.setBackgroundResource(R.drawable.shape_tag_backrgound_unselected1)
                    view.setTextColor(Color.parseColor("#99040F28"))
                }
            }
        }
        return view
    }

    /**
     * The threshold here is position > 0, so index 1 also gets the vip2 icon on selection, even
     * though getView leaves index 1 unlocked.
     */
    override fun onSelected(position: Int, view: View?) {
        super.onSelected(position, view)
        if (position > 0 && !SPUtil.getBoolean("isvip")) {
            val tvCover = view as TextView
            selectTextStyle(tvCover)
        }

    }

    override fun unSelected(position: Int, view: View?) {
        super.unSelected(position, view)
        if (position > 0 && !SPUtil.getBoolean("isvip")) {
            val tvCover = view as TextView
            unSelectTextStyle(tvCover)
        }
    }


    /**
     * setCompoundDrawables needs explicit bounds, so they are set to the drawable's intrinsic
     * size. Without them the icon would not show.
     */
    fun selectTextStyle(tvCover: TextView) {
        val drawable = tvCover.resources.getDrawable(R.mipmap.vip2)
        drawable.bounds = Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        tvCover.setCompoundDrawables(null, null, drawable, null)
        tvCover.compoundDrawablePadding = getDp(2)
    }

    fun unSelectTextStyle(tvCover: TextView) {
        val drawable = tvCover.resources.getDrawable(R.mipmap.vip)
        drawable.bounds = Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        tvCover.setCompoundDrawables(null, null, drawable, null)
        tvCover.compoundDrawablePadding = getDp(2)

    }

}
