/*
 * Supplies a flow layout with one plain text tag per category, showing only its name. The list
 * passed in is kept in tags and also handed to the TagAdapter base.
 */
package com.quaribex.mcatch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.AdsCategoryBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class AdsCategoryAdapter : TagAdapter<AdsCategoryBean.ListBean> {

    var tags: List<AdsCategoryBean.ListBean>
    private val mInflater: LayoutInflater


    constructor(context: Context, tags: List<AdsCategoryBean.ListBean>) : super(tags) {
        this.tags = tags
        mInflater = LayoutInflater.from(context)
    }


    override fun getView(parent: FlowLayout?, position: Int, t: AdsCategoryBean.ListBean): View {
        // Inflating with the parent but without attaching gives the tag the parent's layout
        // params; the root of item_tags must be a TextView or the cast fails.
        val tagName = mInflater.inflate(R.layout.item_tags, parent, false)
        val tv = tagName as TextView
        tv.text = t.name
        return tv
    }


}
