/*
 * Binds each VipBenefitEntity into an item_vip_benefit row, setting its icon resource, title and
 * content on the row's three views; BaseQuickAdapter inflates the layout and calls convert once
 * per item.
 */
package com.quaribex.mcatch.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.entity.VipBenefitEntity

class VipBenefitListAdapter : BaseQuickAdapter<VipBenefitEntity, BaseViewHolder>(R.layout.item_vip_benefit) {
    override fun convert(helper: BaseViewHolder, item: VipBenefitEntity) {
        helper.setImageResource(R.id.mBenefitIconIv, item.icon)
                .setText(R.id.mTitleTv, item.title)
                .setText(R.id.mContentTv, item.content)
    }

}
