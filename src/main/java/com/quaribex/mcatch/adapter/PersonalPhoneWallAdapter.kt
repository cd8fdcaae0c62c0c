/*
 * Binds each album entry to a photo-wall row: a date formatted from c_time and upper-cased, the
 * picture from url loaded through ImageLoader, and the introduction text.
 */
package com.quaribex.mcatch.adapter

import code.shiming.com.imageloader471.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.bribenex.base.utils.DateUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean

class PersonalPhoneWallAdapter : BaseQuickAdapter<PersonalProfileBean.AlbumBean, BaseViewHolder>(R.layout.item_home_phone_wall) {

    override fun convert(helper: BaseViewHolder, item: PersonalProfileBean.AlbumBean) {
        val formatDate = DateUtils.formatDate(item.c_time.toLong(), DateUtils.FORMAT_YYMMDD2)
        helper.setText(R.id.mPhoneWallTimeTv, formatDate.toUpperCase())
        //加载图片
        val simpleDraweeView = helper.getView<SimpleDraweeView>(R.id.mAvatar)
        ImageLoader.getInstance().displayImage(mContext,item.url, simpleDraweeView)
        //简介
        helper.setText(R.id.mIntroduceTv, item.introduction)
        // Makes mAvatar a child-click target, so taps on the image reach the host's
        // item-child-click listener.
        helper.addOnClickListener(R.id.mAvatar)
    }
}
