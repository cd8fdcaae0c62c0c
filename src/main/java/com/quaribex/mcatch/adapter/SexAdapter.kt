/*
 * Fills a FlowLayout with one TextView tag per TagsEntity, styled by its isSelected flag.
 */
package com.quaribex.mcatch.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.entity.TagsEntity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class SexAdapter(context: Context, tags: List<TagsEntity>) : TagAdapter<TagsEntity>(tags) {

    /**
     * Holds the list passed in; reassigning it does not change the list the TagAdapter base was
     * constructed with.
     */
    var tags: List<TagsEntity>
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    init {
        this.tags = tags
    }

    override fun getView(parent: FlowLayout?, position: Int, t: TagsEntity): View {
        // Inflated with attachToRoot false, so FlowLayout adds the view itself; each call makes a
        // fresh view.
        val tv = mInflater.inflate(R.layout.item_sex_tags, parent, false) as TextView
        tv.setText(t.name)
        if (t.isSelected) {
            tv.setTextColor(Color.parseColor("#FFFFFF"))
            tv.setBackgroundResource(R.drawable.bg_yellow_radius_4)
        } else {
            tv.setTextColor(Color.parseColor("#040F28"))
            tv.setBackgroundResource(R.drawable.bg_white_stroke_black_radius_4)
        }
        // The view's selected state mirrors the entity, alongside the color and background chosen
        // above.
        tv.isSelected = t.isSelected
        return tv
    }


}
