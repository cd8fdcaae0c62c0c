/*
 * Renders each FilterLabelBean as a freshly inflated item_home_tags TextView for a flow layout.
 * The selected look appears only when the stored "isvip" flag is true and the tag is selected. For
 * users without that flag, every tag gets the unselected look whatever its isSelected value.
 */
package com.quaribex.mcatch.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.bribenex.base.utils.SPUtil
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.FilterLabelBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class TagsAdapter(context: Context,tags:List<FilterLabelBean>):TagAdapter<FilterLabelBean>(tags) {

    var tags = tags
    val mInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The local tags variable shadows the tags field inside this method; it holds only the view
     * being returned.
     */
    override fun getView(parent: FlowLayout?, position: Int, t: FilterLabelBean): View {
        var tags = mInflater.inflate(R.layout.item_home_tags,parent,false) as TextView
        tags.text = t.name
        // The preference is read on every getView call, so a change to the flag takes effect the
        // next time the tags are rebuilt.
        if(SPUtil.getBoolean("isvip")){
            if(t.isSelected){
                tags.setBackgroundResource(R.drawable.shape_tag_background_seleted1)
                tags.setTextColor(Color.parseColor("#FFFFFFFF"))
            }else{
                tags.setBackgroundResource(R.drawable.shape_tag_backrgound_unselected1)
                tags.setTextColor(Color.parseColor("#99040F28"))
            }
        }else{
            tags.setBackgroundResource(R.drawable.shape_tag_backrgound_unselected1)
            tags.setTextColor(Color.parseColor("#99040F28"))
        }


        return tags
    }
}
