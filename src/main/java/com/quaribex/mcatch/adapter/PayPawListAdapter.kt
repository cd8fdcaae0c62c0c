/*
 * Shows each purchasable paw package with its count and price and marks the selected one with a
 * different background.
 */
package com.quaribex.mcatch.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.PawPriceBean

class PayPawListAdapter : BaseQuickAdapter<PawPriceBean, BaseViewHolder>(R.layout.item_home_paw_pay_list) {

    override fun convert(helper: BaseViewHolder, item: PawPriceBean) {
        // The paw count becomes text through toString, and the money is shown after a "$" sign.
        helper.setText(R.id.mPawNewCountTv, item.paw.toString())
                .setText(R.id.mMoneyTv, "$" + item.money)
        // The background is chosen from the bean's isSelected on every bind. Selection therefore
        // lives in the data, and a change only shows once the rows are rebound.
        helper.setBackgroundRes(R.id.mNewPawContainer, when (item.isSelected) {
            true -> R.drawable.bg_new_paw_selected_container
            else -> R.drawable.bg_new_paw_container
        })
    }
}
