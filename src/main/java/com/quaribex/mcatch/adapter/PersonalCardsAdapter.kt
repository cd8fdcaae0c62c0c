/*
 * Binds a profile's card list into a RecyclerView. Two layouts are registered by item type, and
 * convert picks a picture card or a text card from each item's hasPic flag. Picture cards size
 * their image from the screen width and fill the mPublish* views. Text cards load the one avatar
 * URL held in photo and fill the un-prefixed views. Both kinds get the same sex badge and
 * read/unread colors, and every row then hides the two pin-top controls.
 */
package com.quaribex.mcatch.adapter

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.bribenex.base.ext.getDp
import com.bribenex.base.ext.getScreenWidth
import code.shiming.com.imageloader471.ImageLoader
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean

class PersonalCardsAdapter(cards: List<PersonalProfileBean.CardListBean>) : BaseMultiItemQuickAdapter<PersonalProfileBean.CardListBean, BaseViewHolder>(cards) {

    /**
     * Avatar URL shared by every text card. It stays null until setAvatarImage runs.
     */
    private var photo: String? = null

    companion object {
        /**
         * Item-type keys mapped to layouts in init; an item's type must match one of them to get a
         * registered layout.
         */
        private const val TYPE_ADS_PUBLISH = 1
        private const val TYPE_ADS = 2
    }

    init {
        addItemType(TYPE_ADS_PUBLISH, R.layout.item_home_ads_publish)
        addItemType(TYPE_ADS, R.layout.item_home_ads)
    }

    /**
     * The branch comes from hasPic, not from the item type, so the views looked up must exist in
     * that type's layout. Any hasPic other than 1 takes the text branch.
     */
    override fun convert(helper: BaseViewHolder, item: PersonalProfileBean.CardListBean) {
        if (item.hasPic == 1) {//图片
            val mPublishAvatarSdv: SimpleDraweeView = helper.getView(R.id.mPublishAvatarSdv)
            // The image spans the screen width less 20 dp on each side. For example, on a 1080 px
            // screen where getDp(20) returns 60, size is 960.
            val size = getScreenWidth(mContext) - getDp(20) * 2
            val layoutParams = mPublishAvatarSdv.layoutParams
            layoutParams.width = size
            // pic_width_type "1" makes the image square (960 × 960 in the example). Any other
            // value gives 16:9: 960 × 9 / 16.0 = 540, and toInt truncates any fraction.
            if (item.pic_width_type == "1") {
                layoutParams.height = size
            } else {
                layoutParams.height = (size * 9 / 16.0f).toInt()
            }
            // Reassigning layoutParams applies the new size; recycled rows would otherwise keep
            // the previous item's dimensions.
            mPublishAvatarSdv.layoutParams = layoutParams
            mPublishAvatarSdv.setImageURI(item.picture)

            // The picture card puts a '#' before the name, unlike the text card.
            helper.setText(R.id.mPublishNickNameTv, "#" + item.name)
                    .setText(R.id.mPublishTitleTv, item.title)
                    .setText(R.id.mPublishContentTv, item.content)

            //1男2女3情侣
            val mPublishSexTv = helper.getView<TextView>(R.id.mPublishSexTv)
            // Each shown case sets visibility, color, background, text and icon together, because
            // a recycled view keeps what the previous row set. "0" uses INVISIBLE, so the badge
            // still takes its space. A value outside "0"–"3" matches no case and leaves the badge
            // as last bound.
            when (item.sex) {
                "1" -> {//男
                    mPublishSexTv.setVisibility(View.VISIBLE)
                    mPublishSexTv.setTextColor(Color.parseColor("#278AFF"))
                    mPublishSexTv.setBackgroundResource(R.drawable.bg_straight_blue_radius_16)
                    // The label is joined to the age, e.g. sex "1" with age 25 shows "Male,25".
                    mPublishSexTv.setText("Male,${item.age}")
                    val drawable = mContext.resources.getDrawable(R.mipmap.male)
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first. Without this the bounds are empty and no icon
                    // appears.
                    drawable.setBounds(Rect(0, 0, drawable.minimumWidth, drawable.minimumHeight))
                    mPublishSexTv.setCompoundDrawables(drawable, null, null, null)
                    mPublishSexTv.setCompoundDrawablePadding(getDp(2))
                }
                "2" -> {//女
                    mPublishSexTv.setVisibility(View.VISIBLE)
                    mPublishSexTv.setTextColor(Color.parseColor("#FF4A3E"))
                    mPublishSexTv.setBackgroundResource(R.drawable.bg_user_gender_red_radius_7)
                    mPublishSexTv.setText("Female,${item.age}")
                    val drawable = mContext.resources.getDrawable(R.mipmap.female)
                    drawable.setBounds(Rect(0, 0, drawable.minimumWidth, drawable.minimumHeight))
                    mPublishSexTv.setCompoundDrawables(drawable, null, null, null)
                    mPublishSexTv.setCompoundDrawablePadding(getDp(2))
                }
                "3" -> {//情侣
                    mPublishSexTv.setVisibility(View.VISIBLE)
                    mPublishSexTv.setTextColor(Color.parseColor("#FF8800"))
                    mPublishSexTv.setBackgroundResource(R.drawable.bg_user_gender_orange_radius_7)
                    mPublishSexTv.setText("Couple,${item.age}")
                    val drawable = mContext.resources.getDrawable(R.mipmap.couple)
                    drawable.setBounds(Rect(0, 0, drawable.minimumWidth, drawable.minimumHeight))
                    mPublishSexTv.setCompoundDrawables(drawable, null, null, null)
                    mPublishSexTv.setCompoundDrawablePadding(getDp(2))
                }
                "0" -> {//保密
                    mPublishSexTv.setVisibility(View.INVISIBLE)
                }
            }
            helper.setText(R.id.mPublishMapLocationTv, item.address)
                    .setText(R.id.mPublishIsReadTv, item.browse_num)
                    .setText(R.id.mPublishShareTv, item.share_num)

            // is_read 1 greys out title and content. Both branches set both colors, so a recycled
            // row never carries over the other state; #99000000 is black with partial alpha.
            if (item.is_read == 1) {
                helper.setTextColor(R.id.mPublishTitleTv, Color.parseColor("#CCCCCC"))
                helper.setTextColor(R.id.mPublishContentTv, Color.parseColor("#E1E1E1"))
            } else {
                helper.setTextColor(R.id.mPublishTitleTv, Color.parseColor("#000000"))
                helper.setTextColor(R.id.mPublishContentTv, Color.parseColor("#99000000"))
            }
        } else {//文字
            // Every text card loads the same photo URL, not a per-item picture, passing
            // avatar_default and getDp(4) to the round-image call.
            val imageView = helper.getView<ImageView>(R.id.mAvatarIv)
            ImageLoader.getInstance().displayRoundImage(mContext, photo, imageView, R.mipmap.avatar_default, getDp(4))

            //1男2女3情侣
            val mSexTv = helper.getView<TextView>(R.id.mSexTv)
            // Same badge rules as the picture branch, applied to mSexTv.
            when (item.sex) {
                "1" -> {//男
                    mSexTv.setVisibility(View.VISIBLE)
                    mSexTv.setTextColor(Color.parseColor("#278AFF"))
                    mSexTv.setBackgroundResource(R.drawable.bg_straight_blue_radius_16)
                    mSexTv.setText("Male,${item.age}")
                    val drawable = mContext.resources.getDrawable(R.mipmap.male)
                    drawable.setBounds(Rect(0, 0, drawable.minimumWidth, drawable.minimumHeight))
                    mSexTv.setCompoundDrawables(drawable, null, null, null)
                    mSexTv.setCompoundDrawablePadding(getDp(2))
                }
                "2" -> {//女
                    mSexTv.setVisibility(View.VISIBLE)
                    mSexTv.setTextColor(Color.parseColor("#FF4A3E"))
                    mSexTv.setBackgroundResource(R.drawable.bg_user_gender_red_radius_7)
                    mSexTv.setText("Female,${item.age}")
                    val drawable = mContext.resources.getDrawable(R.mipmap.female)
                    drawable.setBounds(Rect(0, 0, drawable.minimumWidth, drawable.minimumHeight))
                    mSexTv.setCompoundDrawables(drawable, null, null, null)
                    mSexTv.setCompoundDrawablePadding(getDp(2))
                }
                "3" -> {//情侣
                    mSexTv.setVisibility(View.VISIBLE)
                    mSexTv.setTextColor(Color.parseColor("#FF8800"))
                    mSexTv.setBackgroundResource(R.drawable.bg_user_gender_orange_radius_7)
                    mSexTv.setText("Couple,${item.age}")
                    val drawable = mContext.resources.getDrawable(R.mipmap.couple)
                    drawable.setBounds(Rect(0, 0, drawable.minimumWidth, drawable.minimumHeight))
                    mSexTv.setCompoundDrawables(drawable, null, null, null)
                    mSexTv.setCompoundDrawablePadding(getDp(2))
                }
                "0" -> {//保密
                    mSexTv.setVisibility(View.INVISIBLE)
                }
            }
            //置顶
            helper.setVisible(R.id.mStickIv, item.is_top == "1")
            // mStickIv, set just above, shows only when is_top is exactly the string "1". The name
            // here has no '#' prefix.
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

        //隐藏置顶按钮
        helper.setVisible(R.id.mPublishAdsTopCountTv, false)
        helper.setVisible(R.id.mPublishAdsMoreIv, false)
    }

    /**
     * Only stores the URL without notifying the adapter, so rows already bound keep their old
     * avatar until rebound.
     */
    fun setAvatarImage(photo: String) {
        this.photo = photo
    }

}
