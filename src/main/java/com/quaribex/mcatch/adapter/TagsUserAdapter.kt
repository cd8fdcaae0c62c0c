/*
 * Renders each SystemLabelBean as a tag chip inside a FlowLayout, inflating a new TextView from
 * item_tags for each position and labelling it with the bean's name. The bean's isSelected flag
 * picks between the selected and unselected background and text colour, so showing a changed
 * selection needs the flag updated and the views rebuilt.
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

class TagsUserAdapter(context: Context, var tags: List<SystemLabelBean>) : TagAdapter<SystemLabelBean>(tags) {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(parent: FlowLayout?, position: Int, t: SystemLabelBean): View {
        val view = mInflater.inflate(R.layout.item_tags, parent, false) as TextView
        view.text = t.name

        if (t.isSelected) {
            view.setBackgroundResource(R.drawable.shape_tag_background_seleted)
            view.setTextColor(Color.parseColor("#FFFF9D2E"))
        } else {
            view.setBackgroundResource(R.drawable.shape_tag_backrgound_unselected)
            view.setTextColor(Color.parseColor("#99040F28"))
        }
        return view
    }
}
