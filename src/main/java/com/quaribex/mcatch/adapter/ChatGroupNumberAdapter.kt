package com.quaribex.mcatch.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.SimplePersonalBean

class ChatGroupNumberAdapter :
    BaseQuickAdapter<SimplePersonalBean, BaseViewHolder>(R.layout.item_gruop_chat_number) {
    override fun convert(helper: BaseViewHolder, item: SimplePersonalBean) {
        helper.setText(R.id.mNikeNameTv, item.nickname)
        val view = helper.getView<SimpleDraweeView>(R.id.mAvatarSdv)
        val photo = item.photo
        // Priority is photo URL first, then iconRes, then the default avatar. An iconRes of 0
        // means no icon was set.
        when {
            photo.isNullOrEmpty() && item.iconRes == 0 -> {
                //未设置图标
                view.setActualImageResource(R.mipmap.avatar_default)
            }
            photo.isNullOrEmpty() && item.iconRes != 0 -> {
                //设置图标
                view.setActualImageResource(item.iconRes)
            }
            else -> {
                view.setImageURI(item.photo)
            }
        }
    }
}
