/*
 * Fills each profile category row with its name and icon resource, taken from a MyCategoryEntity.
 */
package com.quaribex.mcatch.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.entity.MyCategoryEntity

class MyCategoryAdapter(datas: List<MyCategoryEntity>)
    : BaseQuickAdapter<MyCategoryEntity, BaseViewHolder>(R.layout.item_my_profile_categroy, datas) {

    override fun convert(helper: BaseViewHolder, item: MyCategoryEntity) {
        // resId is passed straight to setImageResource, so it has to be a drawable or mipmap
        // resource id.
        helper.setText(R.id.mMyProfileCategoryTv, item.categoryName)
                .setImageResource(R.id.mMyProfileCategoryIv, item.resId)
    }

}
