/*
 * Shows each default avatar choice as a rounded image loaded from its img URL, and reports taps on
 * that image to the adapter's owner.
 */
package com.quaribex.mcatch.adapter

import android.widget.ImageView
import code.shiming.com.imageloader471.ImageLoader
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribenex.base.utils.DisplayUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.UserDefaultAvatarBean

/**
 * 默认头像Adapter
 */
class DefaultAvatarAdapter(datas:List<UserDefaultAvatarBean>):
    BaseQuickAdapter<UserDefaultAvatarBean,BaseViewHolder>(R.layout.item_default_avatar,datas){

    /**
     * The image is fetched over the network with a placeholder and corners of 4.57 dp converted to
     * pixels. addOnClickListener sends avatar taps to the owner's child-click listener along with
     * the row position.
     */
    override fun convert(helper: BaseViewHolder, item: UserDefaultAvatarBean) {
        helper.let {holder ->
            ImageLoader.getInstance().displayImageByNet(mContext,item.img,holder.getView<ImageView>(R.id.avatarIv),R.drawable.icon_placeholder_bg,RoundedCorners(DisplayUtils.dp2px(4.57f)))
            holder.addOnClickListener(R.id.avatarIv)
        }
    }
}
