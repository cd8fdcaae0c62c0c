/*
 * Renders the settings rows: an icon, a category label and an optional value name.
 */
package com.quaribex.mcatch.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.entity.MySettingCategoryEntity

/**
 * No list goes to the constructor, so rows appear only after data is handed to the adapter later.
 */
class MySettingAdapter
    : BaseQuickAdapter<MySettingCategoryEntity, BaseViewHolder>(R.layout.item_my_setting) {

    override fun convert(helper: BaseViewHolder, item: MySettingCategoryEntity) {
        helper.setImageResource(R.id.mIconIv, item.icon)
                .setText(R.id.mSettingCategoryTv, item.category)
                .setText(R.id.mCategoryNameTv, item.categoryName)
                //名称不为空时显示
                .setVisible(R.id.mCategoryNameTv, item.categoryName.length > 0)
    }
}
