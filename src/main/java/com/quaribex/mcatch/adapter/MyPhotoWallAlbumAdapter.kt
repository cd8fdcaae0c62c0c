/*
 * Shows the user's album pictures in a grid. Any entry whose url contains the
 * glide_plus_icon_string resource text shows a local camera icon in its place, standing for an add
 * slot.
 */
package com.quaribex.mcatch.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean

class MyPhotoWallAlbumAdapter(datas: List<PersonalProfileBean.AlbumBean>)
    : BaseQuickAdapter<PersonalProfileBean.AlbumBean, BaseViewHolder>(R.layout.item_photo_album, datas) {

    /**
     * The check is contains, not equals, so any url that has that text anywhere in it gets the
     * camera icon.
     */
    override fun convert(helper: BaseViewHolder, item: PersonalProfileBean.AlbumBean) {
        //设置默认icon
        if (item.url.contains(mContext.getString(R.string.glide_plus_icon_string)))
            helper.setImageResource(R.id.mPhotoSdv, R.mipmap.camera)
        else
            helper.getView<SimpleDraweeView>(R.id.mPhotoSdv).setImageURI(item.url)
    }
}
