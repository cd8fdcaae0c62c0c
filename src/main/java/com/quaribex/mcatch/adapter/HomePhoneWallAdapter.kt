/*
 * Binds each album entry of a home user list into a photo-wall row, showing its date, photo and
 * introduction. The photo is the only view registered for child clicks.
 */
package com.quaribex.mcatch.adapter

import code.shiming.com.imageloader471.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.bribenex.base.utils.DateUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean

class HomePhoneWallAdapter(mLists: List<HomeUserListBean.ListBean.AlbumListBean>)
    : BaseQuickAdapter<HomeUserListBean.ListBean.AlbumListBean, BaseViewHolder>(R.layout.item_home_phone_wall, mLists) {

    override fun convert(helper: BaseViewHolder, item: HomeUserListBean.ListBean.AlbumListBean) {
        // c_time goes through toLong before DateUtils formats it with FORMAT_YYMMDD2, and the
        // formatted text is then upper-cased.
        helper.setText(R.id.mDateTv, DateUtils.formatDate(item.c_time.toLong(), DateUtils.FORMAT_YYMMDD2).toUpperCase())
        // The photo loads through the ImageLoader singleton, which is given the adapter's context,
        // not through the view's own setImageURI.
        ImageLoader.getInstance().displayImage(mContext, item.url, helper.getView<SimpleDraweeView>(R.id.mPhotoSdv))
        helper.setText(R.id.mIntroduceTv, item.introduction)
        // Taps on the photo reach the adapter's item-child click listener, not its item click
        // listener.
        helper.addOnClickListener(R.id.mPhotoSdv)
    }
}
