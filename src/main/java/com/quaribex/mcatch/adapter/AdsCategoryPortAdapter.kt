/*
 * Builds category tags for a flow layout, each an inflated row with a name, a mark icon and a
 * container. The row's look comes from the item's count and isSelected. A zero count gets the gray
 * style whatever isSelected says; otherwise isSelected picks a yellow style with an ok icon or a
 * white outlined style. Changing count or isSelected shows up only when getView runs again.
 */
package com.quaribex.mcatch.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.AdsCategoryBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class AdsCategoryPortAdapter : TagAdapter<AdsCategoryBean.ListBean> {

    var tags: List<AdsCategoryBean.ListBean>
    private val mInflater: LayoutInflater


    constructor(context: Context, tags: List<AdsCategoryBean.ListBean>) : super(tags) {
        this.tags = tags
        mInflater = LayoutInflater.from(context)
    }

    override fun getView(parent: FlowLayout?, position: Int, t: AdsCategoryBean.ListBean): View {
        val tagName = mInflater.inflate(R.layout.item_category_ads, parent, false)
        val tv = tagName.findViewById<View>(R.id.mTagTv) as TextView
        val mMarkIv = tagName.findViewById<View>(R.id.mMarkIv) as ImageView
        val mCategoryContainerLl = tagName.findViewById<View>(R.id.mCategoryContainerLl) as LinearLayout
        tv.text = t.name
        // Zero count wins over selection: count 0 with isSelected true still gets the gray circle
        // and white text on gray.
        if (t.count == 0) {
            mMarkIv.setImageResource(R.drawable.circle_gray)
            tv.setTextColor(Color.parseColor("#FFFFFF"))
            mCategoryContainerLl.setBackgroundResource(R.drawable.bg_high_gray_radius);
        } else {
            // Reached only for a nonzero count, so only these tags can look selected.
            if (t.isSelected) {
                mMarkIv.setImageResource(R.mipmap.icon_white_ok)
                tv.setTextColor(Color.parseColor("#FFFFFF"))
                mCategoryContainerLl.setBackgroundResource(R.drawable.bg_yellow_radius_4);
            } else {
                mMarkIv.setImageResource(R.drawable.circle_gray)
                tv.setTextColor(Color.parseColor("#040F28"))
                mCategoryContainerLl.setBackgroundResource(R.drawable.bg_white_stroke_black_radius_4);
            }
        }
        return tagName
    }

}
