/*
 * Renders each SystemLabelBean as a freshly inflated item_tags TextView for a flow layout. Styling
 * depends only on the bean's own isSelected flag, with no VIP check. It uses its own layout and
 * drawables, separate from those used by TagsAdapter.
 */
package com.quaribex.mcatch.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.SystemLabelBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import java.util.ArrayList

class TagsFilterAdapter(context: Context,tags:ArrayList<SystemLabelBean>):TagAdapter<SystemLabelBean>(tags) {

    var tags = tags
    val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(parent: FlowLayout?, position: Int, t: SystemLabelBean): View {
        // A new view is inflated for every position. Because attachToRoot is false, parent only
        // supplies layout params, and the flow layout adds the returned view itself.
        var tags = mInflater.inflate(R.layout.item_tags,parent,false) as TextView
        tags.text = t.name
        if(t.isSelected){
            tags.setBackgroundResource(R.drawable.shape_tag_background_seleted)
            tags.setTextColor(Color.parseColor("#FFFF9D2E"))
        }else{
            tags.setBackgroundResource(R.drawable.shape_tag_backrgound_unselected)
            tags.setTextColor(Color.parseColor("#99040F28"))
        }
        return tags
    }
}
