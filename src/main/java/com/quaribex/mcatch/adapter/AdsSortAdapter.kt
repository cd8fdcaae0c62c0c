/*
 * Builds sort-option tags for a flow layout and adds a membership icon to every option past the
 * first two. getView styles each tag from isSelected. onSelected and unSelected are called back by
 * the base TagAdapter when a tag toggles, and for positions 2 and up they swap a trailing drawable
 * between vip2 and vip.
 */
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

class AdsSortAdapter : TagAdapter<TagsEntity> {

    var tags: List<TagsEntity>
    private val mInflater: LayoutInflater


    constructor(context: Context, tags: List<TagsEntity>) : super(tags) {
        this.tags = tags
        mInflater = LayoutInflater.from(context)
    }


    override fun getView(parent: FlowLayout?, position: Int, t: TagsEntity): View {
        var tagName = mInflater.inflate(R.layout.item_tags, parent, false)
        val tv = tagName as TextView
        tv.text = t.name

        if(t.isSelected){
            tv.setBackgroundResource(R.drawable.shape_tag_background_seleted1)
            tv.setTextColor(Color.parseColor("#FFFFFFFF"))
        }else{
            tv.setBackgroundResource(R.drawable.shape_tag_backrgound_unselected1)
            tv.setTextColor(Color.parseColor("#99040F28"))
        }

        return tv
    }


    /**
     * Position 2 selected with the stored "isvip" flag false shows vip2. Positions 0 and 1, or a
     * stored true flag, leave the drawable as it was.
     */
    override fun onSelected(position: Int, view: View?) {
        super.onSelected(position, view)
        if (position > 1 && !SPUtil.getBoolean("isvip")) {  //非会员
            selectTextStyle(view as TextView)
        }
    }

    /**
     * Runs for positions 2 and up with no check of the stored flag, putting the vip icon back.
     */
    override fun unSelected(position: Int, view: View?) {
        super.unSelected(position, view)
        if (position > 1) {
            unSelectTextStyle(view as TextView)
        }
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the drawable's intrinsic size is set
     * first. It goes right of the text with 2 dp of padding from getDp.
     */
    fun selectTextStyle(textView: TextView) {
        var drawable = textView.resources.getDrawable(R.mipmap.vip2)
        drawable.setBounds(Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight))
        textView.setCompoundDrawables(null, null, drawable, null)
        textView.compoundDrawablePadding = getDp(2)
    }

    fun unSelectTextStyle(textView: TextView) {
        var drawable = textView.resources.getDrawable(R.mipmap.vip)
        drawable.setBounds(Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight))
        textView.setCompoundDrawables(null, null, drawable, null)
        textView.compoundDrawablePadding = getDp(2)

    }

}
