/*
 * Shows selectable tags in a flow layout, styled from each entity's isSelected flag. Selected tags
 * get a filled background and white text; the rest get the unselected background and translucent
 * dark text.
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

class AdsShowMeAdapter : TagAdapter<TagsEntity> {

    var tags: List<TagsEntity>
    private val mInflater: LayoutInflater


    constructor(context: Context, tags: List<TagsEntity>) : super(tags) {
        this.tags = tags
        mInflater = LayoutInflater.from(context)
    }


    override fun getView(parent: FlowLayout?, position: Int, t: TagsEntity): View {
        val tagName = mInflater.inflate(R.layout.item_tags, parent, false)
        val tv = tagName as TextView
        // The style reads the entity field, not the flow layout's checked state, so a selection
        // must be written into the TagsEntity before the view is rebuilt.
        if(t.isSelected){
            tv.setBackgroundResource(R.drawable.shape_tag_background_seleted1)
            tv.setTextColor(Color.parseColor("#FFFFFFFF"))
        }else{
            tv.setBackgroundResource(R.drawable.shape_tag_backrgound_unselected1)
            tv.setTextColor(Color.parseColor("#99040F28"))
        }
        tv.text = t.name
        return tv
    }


}
