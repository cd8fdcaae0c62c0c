package com.quaribex.mcatch.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.SimplePersonalBean

/**
 * Multi-select list of members. Tapping a row flips isSelected on the bean in datas and updates
 * the check icon in place, with no rebind.
 */
class ChatDelGroupNumberAdapter(var datas: MutableList<SimplePersonalBean>) :
    BaseQuickAdapter<SimplePersonalBean, BaseViewHolder>(R.layout.layout_group_chat_item, datas) {
    override fun convert(helper: BaseViewHolder, item: SimplePersonalBean) {
        val mAvatarSdv = helper.getView<SimpleDraweeView>(R.id.mAvatarSdv)
        mAvatarSdv.setImageURI(item.photo)
        val mCheckedIv = helper.getView<ImageView>(R.id.mCheckedIv)
        mCheckedIv.isSelected = item.isSelected
        helper.setText(R.id.mNameTv, item.nickname)
        helper.itemView.setOnClickListener {
            // layoutPosition is read at click time, not at bind time, so a row that has moved
            // since binding still toggles the bean it now shows.
            val layoutPosition = helper.layoutPosition
            val bean = datas[layoutPosition]
            bean.isSelected = !bean.isSelected
            helper.getView<ImageView>(R.id.mCheckedIv).isSelected = bean.isSelected
            datas[layoutPosition] = bean
        }
    }
}
