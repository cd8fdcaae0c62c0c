/*
 * Binds date entries into a BaseQuickAdapter list using item_ads_date, painting each row's text
 * and background from the entry's isSelected flag.
 */
package com.quaribex.mcatch.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.entity.AdsDateEntity

class AdsDateAdapter : BaseQuickAdapter<AdsDateEntity, BaseViewHolder>(R.layout.item_ads_date) {
    public override fun convert(helper: BaseViewHolder, item: AdsDateEntity) {
        item.apply {
            val tv = helper.getView<TextView>(R.id.item_ads_date)
            // Both branches set text and background, so a recycled row never keeps the previous
            // item's highlight; selected means orange text on a faint tint of that orange.
            if (item.isSelected) {
                tv.setTextColor(Color.parseColor("#FFFF9D2E"))
                tv.setBackgroundColor(Color.parseColor("#15FF9D2E"))
            } else {
                tv.setTextColor(Color.parseColor("#FF000000"))
                tv.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
            tv.text = this.date
        }
    }

}
