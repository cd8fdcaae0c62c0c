/*
 * Binds one user's cards into a multi-type list, with a picture layout and a plain layout. The
 * constructor registers two view types with their layouts, and convert branches on each card's
 * hasPic: value 1 fills the mPublish* views, anything else fills the plain views. After either
 * branch the code runs the same tail. It takes the VIP mark from the adapter-wide user and the pin
 * icon from the card's is_top. It also wires the more button to pass the row position and the card
 * to the ReportOrBlackListener. The read and pin styles are set both ways on every bind, so
 * recycled rows do not keep the previous card's look.
 */
package com.quaribex.mcatch.adapter

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import code.shiming.com.imageloader471.ImageLoader

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.bribenex.base.ext.getDp
import com.bribenex.base.ext.getScreenWidth
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean
import com.quaribex.mcatch.listener.ReportOrBlackListener

/**
 * user and photo are shared by every row: each card reads its VIP state from user, and the plain
 * layout shows photo as its avatar. Changing either one affects all rows on their next bind.
 */
class HomeAdsAdapter(
    var user: HomeUserListBean.ListBean,
    var photo: String,
    cards: List<HomeUserListBean.ListBean.CardListBean>,
    val reportOrBlackListener: ReportOrBlackListener
) : BaseMultiItemQuickAdapter<HomeUserListBean.ListBean.CardListBean, BaseViewHolder>(cards) {

    /**
     * The base adapter picks a card's view type from the card bean, but convert picks its branch
     * from hasPic. The two must agree, or the branch will look up ids that the inflated layout
     * does not have.
     */
    init {
        addItemType(1, R.layout.item_home_ads_publish)
        addItemType(2, R.layout.item_home_ads)
    }

    override fun convert(helper: BaseViewHolder, item: HomeUserListBean.ListBean.CardListBean) {
        when (item.hasPic) {
            1 -> {//有图片
                val mPublishAvatarSdv = helper.getView<SimpleDraweeView>(R.id.mPublishAvatarSdv)
                // Width is the screen minus getDp(20) on each side. For example, with a 1080 px
                // screen and getDp(20) returning 60, the width is 960.
                val widthPixels = this.mContext.getScreenWidth() - getDp(20) * 2
                mPublishAvatarSdv.layoutParams = mPublishAvatarSdv.layoutParams.apply {
                    width = widthPixels
                    // pic_width_type "1" makes the image square; any other value gives 16:9. With
                    // a 960 px width that is 960 or 540 px high.
                    height = if (item.pic_width_type == "1") widthPixels else (widthPixels * 9 / 16F).toInt()
                }
                mPublishAvatarSdv.setImageURI(item.picture)
                // The picture layout shows the name with a "#" prefix; the plain layout below
                // shows it bare.
                helper.setText(R.id.mPublishNickNameTv, "#${item.name}")
                    .setText(R.id.mPublishTitleTv, item.title)
                    .setText(R.id.mPublishContentTv, item.content)
                val mPublishSexTv = helper.getView<TextView>(R.id.mPublishSexTv)
                // "0" uses INVISIBLE, so the badge keeps its space in the row. Values other than
                // "0" to "3" change nothing, and the view keeps whatever the recycled row last
                // set.
                when (item.sex) {
                    "0" -> mPublishSexTv.visibility = View.INVISIBLE
                    "1" -> {
                        mPublishSexTv.visibility = View.VISIBLE
                        mPublishSexTv.setTextColor(Color.parseColor("#278AFF"))
                        mPublishSexTv.setBackgroundResource(R.drawable.bg_straight_blue_radius_16)
                        mPublishSexTv.text = "Male,${item.age}"
                        val drawable = this.mContext.resources.getDrawable(R.mipmap.male)
                        // setCompoundDrawables draws with the bounds already on the drawable, so
                        // without these bounds the icon would have zero size.
                        drawable.bounds = Rect(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        mPublishSexTv.setCompoundDrawables(drawable, null, null, null)
                        mPublishSexTv.compoundDrawablePadding = getDp(2)
                    }
                    "2" -> {
                        mPublishSexTv.visibility = View.VISIBLE
                        mPublishSexTv.setTextColor(Color.parseColor("#FF4A3E"))
                        mPublishSexTv.setBackgroundResource(R.drawable.bg_user_gender_red_radius_7)
                        mPublishSexTv.text = "Female,${item.age}"
                        val drawable = this.mContext.resources.getDrawable(R.mipmap.female)
                        drawable.bounds = Rect(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        mPublishSexTv.setCompoundDrawables(drawable, null, null, null)
                        mPublishSexTv.compoundDrawablePadding = getDp(2)
                    }
                    "3" -> {
                        mPublishSexTv.visibility = View.VISIBLE
                        mPublishSexTv.setTextColor(Color.parseColor("#FF8800"))
                        mPublishSexTv.setBackgroundResource(R.drawable.bg_user_gender_orange_radius_7)
                        mPublishSexTv.text = "Couple,${item.age}"
                        val drawable = this.mContext.resources.getDrawable(R.mipmap.couple)
                        drawable.bounds = Rect(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        mPublishSexTv.setCompoundDrawables(drawable, null, null, null)
                        mPublishSexTv.compoundDrawablePadding = getDp(2)
                    }
                }
                helper.setText(R.id.mPublishMapLocationTv, item.address)
                    .setText(R.id.mPublishIsReadTv, item.browse_num)
                    .setText(R.id.mPublishShareTv, item.share_num)
                // Read cards get grey text. Unread cards reset to black, and the content uses 0x99
                // alpha for a softer black, so a recycled row does not stay grey.
                if (item.is_read == 1) {
                    helper.setTextColor(R.id.mPublishTitleTv, Color.parseColor("#CCCCCC"))
                    helper.setTextColor(R.id.mPublishContentTv, Color.parseColor("#E1E1E1"))
                } else {
                    helper.setTextColor(R.id.mPublishTitleTv, Color.parseColor("#000000"))
                    helper.setTextColor(R.id.mPublishContentTv, Color.parseColor("#99000000"))
                }
            }//有图片
            else -> {
                // The avatar is the adapter-wide photo, not an image from the card, so every plain
                // card shows the same picture.
                ImageLoader.getInstance().displayRoundImage(
                    this.mContext,
                    photo,
                    helper.getView(R.id.mAvatarIv),
                    R.mipmap.avatar_default,
                    getDp(4)
                )
                val mSexTv = helper.getView<TextView>(R.id.mSexTv)
                when (item.sex) {
                    "0" -> mSexTv.visibility = View.INVISIBLE
                    "1" -> {
                        mSexTv.visibility = View.VISIBLE
                        mSexTv.setTextColor(Color.parseColor("#278AFF"))
                        mSexTv.setBackgroundResource(R.drawable.bg_straight_blue_radius_16)
                        mSexTv.text = "Male,${item.age}"
                        val drawable = this.mContext.resources.getDrawable(R.mipmap.male)
                        drawable.bounds = Rect(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        mSexTv.setCompoundDrawables(drawable, null, null, null)
                        mSexTv.compoundDrawablePadding = getDp(2)
                    }
                    "2" -> {
                        mSexTv.visibility = View.VISIBLE
                        mSexTv.setTextColor(Color.parseColor("#FF4A3E"))
                        mSexTv.setBackgroundResource(R.drawable.bg_user_gender_red_radius_7)
                        mSexTv.text = "Female,${item.age}"
                        val drawable = this.mContext.resources.getDrawable(R.mipmap.female)
                        drawable.bounds = Rect(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        mSexTv.setCompoundDrawables(drawable, null, null, null)
                        mSexTv.compoundDrawablePadding = getDp(2)
                    }
                    "3" -> {
                        mSexTv.visibility = View.VISIBLE
                        mSexTv.setTextColor(Color.parseColor("#FF8800"))
                        mSexTv.setBackgroundResource(R.drawable.bg_user_gender_orange_radius_7)
                        mSexTv.text = "Couple,${item.age}"
                        val drawable = this.mContext.resources.getDrawable(R.mipmap.couple)
                        drawable.bounds = Rect(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        mSexTv.setCompoundDrawables(drawable, null, null, null)
                        mSexTv.compoundDrawablePadding = getDp(2)
                    }
                }
                // The counters are set directly from browse_num and share_num.
                helper.setText(R.id.mNickNameTv, item.name)
                    .setText(R.id.mTitleTv, item.title)
                    .setText(R.id.mContentTv, item.content)
                    .setText(R.id.mMapLocationTv, item.address)
                    .setText(R.id.mIsReadTv, item.browse_num)
                    .setText(R.id.mShareTv, item.share_num)

                if (item.is_read == 1) {
                    helper.setTextColor(R.id.mTitleTv, Color.parseColor("#CCCCCC"))
                    helper.setTextColor(R.id.mContentTv, Color.parseColor("#E1E1E1"))
                } else {
                    helper.setTextColor(R.id.mTitleTv, Color.parseColor("#000000"))
                    helper.setTextColor(R.id.mContentTv, Color.parseColor("#99000000"))
                }
            }
        }

        // These ids are looked up after the branch, so both layouts must contain mVipIv, mStickIv
        // and mPublishAdsMoreIv. Only is_vip "0" hides the mark; any other value, null included,
        // shows it.
        val mVipIv = helper.getView<ImageView>(R.id.mVipIv)
        if (user.is_vip == "0") {
            mVipIv.visibility = View.GONE
        } else {
            mVipIv.visibility = View.VISIBLE
        }
        // 置顶标记
        when (item.is_top) {
            "2" -> {
                helper.setVisible(R.id.mStickIv, true)
                helper.setImageResource(R.id.mStickIv, R.mipmap.icon_my_anniu)
            }
            "1" -> {
                helper.setVisible(R.id.mStickIv, true)
                helper.setImageResource(R.id.mStickIv, R.mipmap.anniu1)
            }
            else -> {
                // Any is_top other than "1" or "2", null included, hides the mark, so a recycled
                // row drops a previous pin.
                helper.setVisible(R.id.mStickIv, false)
            }
        }
        /**
         * 举报或者拉黑
         */
        helper.getView<ImageView>(R.id.mPublishAdsMoreIv).setOnClickListener {
            // layoutPosition is read when the click happens, not when the row was bound, so the
            // listener gets the row's current place. A new listener replaces the old one on each
            // bind.
            reportOrBlackListener.onReportOrBlack(helper.layoutPosition, item)
        }
    }
}
