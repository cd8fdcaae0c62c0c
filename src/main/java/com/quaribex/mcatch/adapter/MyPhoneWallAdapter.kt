/*
 * Binds the user's own album entries into photo-wall rows with date, photo and introduction. Only
 * the edit icon is registered for child clicks; the photo itself is not.
 */
package com.quaribex.mcatch.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.bribenex.base.utils.DateUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean

class MyPhoneWallAdapter(mLists: List<PersonalProfileBean.AlbumBean>)
    : BaseQuickAdapter<PersonalProfileBean.AlbumBean, BaseViewHolder>(R.layout.item_my_phone_wall, mLists) {

    override fun convert(helper: BaseViewHolder, item: PersonalProfileBean.AlbumBean) {
        // This date is formatted the same way as the home photo wall: c_time converted with
        // toLong, formatted with FORMAT_YYMMDD2 and then upper-cased.
        helper.setText(R.id.mDateTv, DateUtils.formatDate(item.c_time.toLong(), DateUtils.FORMAT_YYMMDD2).toUpperCase())
        helper.getView<SimpleDraweeView>(R.id.mPhotoSdv).setImageURI(item.url)
        // Edit taps arrive through the adapter's item-child click listener.
        helper.setText(R.id.mIntroduceTv, item.introduction)
                .addOnClickListener(R.id.mEditphotoWallIv)
    }
}
