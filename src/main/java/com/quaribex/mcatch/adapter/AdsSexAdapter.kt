/*
 * Turns a list of strings into text tags for a flow layout, one item_tags TextView per string,
 * with no selection styling.
 */
package com.quaribex.mcatch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quaribex.mcatch.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class AdsSexAdapter : TagAdapter<String> {

    var tags: List<String>
    private val mInflater: LayoutInflater


    constructor(context: Context, tags: List<String>) : super(tags) {
        this.tags = tags
        mInflater = LayoutInflater.from(context)
    }


    /**
     * Unlike the other tag adapters here, t is nullable and goes straight to the TextView.
     */
    override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
        var tagName = mInflater.inflate(R.layout.item_tags, parent, false)
        val tv = tagName as TextView
        tv.text = t
        return tv
    }


}
