/*
 * Lists pin-top price options, showing each category's name and price and copying its isSelected
 * flag onto mCheckBox's selected state.
 */
package com.quaribex.mcatch.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.AdsCategoryBean

class PinTopCategoryAdapter : BaseQuickAdapter<AdsCategoryBean.ListBean, BaseViewHolder>(R.layout.item_paw_pay) {

    override fun convert(helper: BaseViewHolder, item: AdsCategoryBean.ListBean) {
        helper.setText(R.id.mPawTypeTv, item.name)
                .setText(R.id.mPawCountTv, item.price.toString())

        val mCheckBox = helper.getView<ImageView>(R.id.mCheckBox)
        // This only reflects the flag; a new selection needs item.isSelected changed and the row
        // rebound.
        mCheckBox.isSelected = item.isSelected

    }
}
