/*
 * Binds browsing-history cards from two bean classes into two registered layouts: a picture card
 * that uses the mPublish* views and a compact card that uses the m* views. convert first tells the
 * item's class apart, then branches on hasPic, and fills the picture, texts, gender badge and
 * read-state colours. Both bean classes go through the same steps, but the LookMe bean's sex is a
 * string that may be null or empty, while the MeLook bean's sex is matched as an integer. All
 * badge styling goes through setGenderTextStyle, and every bind ends by registering the same child
 * click ids.
 */
package com.quaribex.mcatch.adapter

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import code.shiming.com.imageloader471.ImageLoader
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.drawee.view.SimpleDraweeView
import com.bribenex.base.ext.dp
import com.bribenex.base.ext.getScreenWidth
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.LookMeUserCardListBean
import com.quaribex.mcatch.data.protocal.bean.MeLookUserFootBean

/**
 * Hands the card list to the base class, which inflates the layout registered for each item's
 * itemType and then calls convert to fill it.
 */
class HistoryAdsAdapter(cards: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(cards) {
    init {
        // Type 1 maps to the picture-card layout and type 2 to the compact layout. convert picks
        // its branch by hasPic, not by type, so it relies on an item's hasPic matching its type
        // for the looked-up view ids to exist in the inflated layout.
        addItemType(1, R.layout.item_home_ads_publish)
        addItemType(2, R.layout.item_home_ads)
    }

    /**
     * Runs on every bind, including rebinding a recycled holder. Each branch therefore sets
     * visibility, colours and sizes again rather than relying on layout defaults. An item of any
     * other class gets only the click ids at the end.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        if (item is LookMeUserCardListBean.ListBean) {
            if (item.hasPic == 1) { // 发布卡片有图片
                val mPublishAvatarSdv = helper.getView<SimpleDraweeView>(R.id.mPublishAvatarSdv)
                // A pic_width_type of 0 gives the layout's own size back, since holders are
                // recycled and the view may have been resized for another item.
                if (item.pic_width_type!=0){
                    val params = mPublishAvatarSdv.layoutParams
                    // The width is the screen width less 20.dp on each side. For example, with a
                    // screen width of 1080 and 20.dp equal to 60, the width is 1080 - 120 = 960.
                    params.width = mContext.getScreenWidth() - 20.dp * 2
                    // A pic_width_type of 1 makes the picture square, 960 by 960 in the example
                    // above.
                    if (item.pic_width_type == 1) {
                        params.height = mContext.getScreenWidth() - 20.dp * 2
                    } else {
                        // Any other non-zero type gives a 16:9 box. 9 / 16f is float division
                        // (0.5625), so a width of 960 gives a height of 540; integer division 9 /
                        // 16 would give 0.
                        params.height = ((mContext.getScreenWidth() - 20.dp * 2) * (9 / 16f)).toInt()
                    }
                    // Reassigning layoutParams makes the view request a new layout; changing the
                    // fields of the same object alone does not trigger one.
                    mPublishAvatarSdv.layoutParams = params
                    mPublishAvatarSdv.setImageURI(item.picture)
                }else{
                    val params = mPublishAvatarSdv.layoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = mContext.resources.getDimensionPixelSize(R.dimen.ads_picture_height)
                    mPublishAvatarSdv.layoutParams = params
                    mPublishAvatarSdv.setImageURI(item.picture)
                }

                // The picture card prefixes the name with '#'; the compact card further down shows
                // the name as is.
                helper.setText(R.id.mPublishNickNameTv, "#${item.name}")
                    .setText(R.id.mPublishTitleTv, item.title)
                    .setText(R.id.mPublishContentTv, item.content)

                val mPublishSexTv = helper.getView<TextView>(R.id.mPublishSexTv)
                // A null or empty sex removes the badge and its space with GONE, while "0" keeps
                // the space as INVISIBLE. Any string outside "0" to "3" matches no case, so the
                // badge stays as the holder's previous item left it.
                if (item.sex.isNullOrEmpty()) {
                    mPublishSexTv.visibility = View.GONE
                } else {

                    // A when on a String compares with equals, so values such as " 1" or "01"
                    // match none of the cases.
                    when (item.sex) {
                        "0" -> {
                            mPublishSexTv.visibility = View.INVISIBLE
                        }
                        "1" -> {
                            mPublishSexTv.visibility = View.VISIBLE
                            // The badge text joins label and age, e.g. an age of 25 gives
                            // "Male,25".
                            val text = "Male,${item.age}"
                            // Picture cards use these plain rounded backgrounds. The compact card
                            // below uses the bottom_radius variants in the same colours.
                            setGenderTextStyle(
                                mPublishSexTv,
                                text,
                                Color.parseColor("#278AFF"),
                                R.drawable.bg_straight_blue_radius_16,
                                mContext.resources.getDrawable(R.mipmap.male)
                            )
                        }
                        "2" -> {
                            mPublishSexTv.visibility = View.VISIBLE
                            val text = "Female,${item.age}"
                            setGenderTextStyle(
                                mPublishSexTv,
                                text,
                                Color.parseColor("#FF4A3E"),
                                R.drawable.bg_user_gender_red_radius_7,
                                mContext.resources.getDrawable(R.mipmap.female)
                            )
                        }
                        "3" -> {
                            mPublishSexTv.visibility = View.VISIBLE
                            val text = "Couple,${item.age}"
                            setGenderTextStyle(
                                mPublishSexTv,
                                text,
                                Color.parseColor("#FF8800"),
                                R.drawable.bg_user_gender_orange_radius_7,
                                mContext.resources.getDrawable(R.mipmap.couple)
                            )
                        }
                    }


                }

                helper.setText(R.id.mPublishMapLocationTv, item.address)
                    .setText(R.id.mPublishIsReadTv, item.browse_num)
                    .setText(R.id.mPublishShareTv, item.share_num)
                // A read card (is_read 1) greys its title and content. Otherwise the title is
                // black and the content is black at alpha 0x99, about 60% opaque. Both branches
                // set both colours so a recycled holder drops the previous item's read state.
                if (item.is_read == 1) {
                    helper.setTextColor(R.id.mPublishTitleTv, Color.parseColor("#CCCCCC"))
                        .setTextColor(R.id.mPublishContentTv, Color.parseColor("#E1E1E1"))
                } else {
                    helper.setTextColor(R.id.mPublishTitleTv, Color.parseColor("#000000"))
                        .setTextColor(R.id.mPublishContentTv, Color.parseColor("#99000000"))
                }
            } else {
                val mSdv = helper.getView<ImageView>(R.id.mSdv)
                // A null or empty picture skips the loader and shows the default avatar directly.
                // Otherwise the loader gets the same avatar as its placeholder and 4.dp as its
                // last argument.
                if (item.picture.isNullOrEmpty()) {
                    mSdv.setImageResource(R.mipmap.avatar_default)

                } else {
                    ImageLoader.getInstance().displayRoundImage(
                        mContext,
                        item.picture,
                        helper.getView(R.id.mSdv),
                        R.mipmap.avatar_default,
                        4.dp
                    )
                }

                // Follows the same sex rules as the picture-card badge, but with the bottom_radius
                // backgrounds.
                val mSexTv = helper.getView<TextView>(R.id.mSexTv)
                if (item.sex.isNullOrEmpty()) {
                    mSexTv.visibility = View.GONE
                } else {

                    when (item.sex) {
                        "0" -> {
                            mSexTv.visibility = View.INVISIBLE
                        }
                        "1" -> {
                            mSexTv.visibility = View.VISIBLE
                            val text = "Male,${item.age}"
                            setGenderTextStyle(
                                mSexTv,
                                text,
                                Color.parseColor("#278AFF"),
                                R.drawable.bg_straight_blue_bottom_radius_16,
                                mContext.resources.getDrawable(R.mipmap.male)
                            )
                        }
                        "2" -> {
                            mSexTv.visibility = View.VISIBLE
                            val text = "Female,${item.age}"
                            setGenderTextStyle(
                                mSexTv,
                                text,
                                Color.parseColor("#FF4A3E"),
                                R.drawable.bg_user_gender_red_bottom_radius_7,
                                mContext.resources.getDrawable(R.mipmap.female)
                            )
                        }
                        "3" -> {
                            mSexTv.visibility = View.VISIBLE
                            val text = "Couple,${item.age}"
                            setGenderTextStyle(
                                mSexTv,
                                text,
                                Color.parseColor("#FF8800"),
                                R.drawable.bg_user_gender_orange_bottom_radius_7,
                                mContext.resources.getDrawable(R.mipmap.couple)
                            )
                        }
                    }


                }
                // The compact card shows the name without the '#' prefix and sets all its text
                // fields in one chain.
                helper.setText(R.id.mNickNameTv, item.name).setText(R.id.mTitleTv, item.title)
                    .setText(R.id.mContentTv, item.content).setText(R.id.mMapLocationTv, item.address)
                    .setText(R.id.mIsReadTv, item.browse_num).setText(R.id.mShareTv, item.share_num)
                if (item.is_read == 1) {
                    helper.setTextColor(R.id.mTitleTv, Color.parseColor("#CCCCCC"))
                        .setTextColor(R.id.mContentTv, Color.parseColor("#E1E1E1"))
                } else {
                    helper.setTextColor(R.id.mTitleTv, Color.parseColor("#000000"))
                        .setTextColor(R.id.mContentTv, Color.parseColor("#99000000"))
                }
            }

            // The vip and top markers are shown only when their flag equals 1, and they are set
            // after either layout branch.
            helper.setVisible(R.id.mIsVipIv, item.is_vip == 1)
            helper.setVisible(R.id.mStickIv, item.is_top == 1)
        } else if (item is MeLookUserFootBean.ListBean) {
            // Repeats the LookMe branch for this bean class; only the way sex is read differs.
            if (item.hasPic == 1) { // 发布卡片有图片
                val mPublishAvatarSdv = helper.getView<SimpleDraweeView>(R.id.mPublishAvatarSdv)
                if (item.pic_width_type!=0){
                    val params = mPublishAvatarSdv.layoutParams
                    params.width = mContext.getScreenWidth() - 20.dp * 2
                    if (item.pic_width_type == 1) {
                        params.height = mContext.getScreenWidth() - 20.dp * 2
                    } else {
                        params.height = ((mContext.getScreenWidth() - 20.dp * 2) * (9 / 16f)).toInt()
                    }
                    mPublishAvatarSdv.layoutParams = params
                    mPublishAvatarSdv.setImageURI(item.picture)
                }else{
                    val params = mPublishAvatarSdv.layoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = mContext.resources.getDimensionPixelSize(R.dimen.ads_picture_height)
                    mPublishAvatarSdv.layoutParams = params
                    mPublishAvatarSdv.setImageURI(item.picture)
                }

                helper.setText(R.id.mPublishNickNameTv, "#${item.name}")
                    .setText(R.id.mPublishTitleTv, item.title)
                    .setText(R.id.mPublishContentTv, item.content)

                val mPublishSexTv = helper.getView<TextView>(R.id.mPublishSexTv)
                // Here sex is matched as an integer with no null or empty check, so there is no
                // GONE case. Values outside 0 to 3 leave the badge as the previous item left it.
                when (item.sex) {
                    0 -> {
                        mPublishSexTv.visibility = View.INVISIBLE
                    }
                    1 -> {
                        mPublishSexTv.visibility = View.VISIBLE
                        val text = "Male,${item.age}"
                        setGenderTextStyle(
                            mPublishSexTv,
                            text,
                            Color.parseColor("#278AFF"),
                            R.drawable.bg_straight_blue_radius_16,
                            mContext.resources.getDrawable(R.mipmap.male)
                        )
                    }
                    2 -> {
                        mPublishSexTv.visibility = View.VISIBLE
                        val text = "Female,${item.age}"
                        setGenderTextStyle(
                            mPublishSexTv,
                            text,
                            Color.parseColor("#FF4A3E"),
                            R.drawable.bg_user_gender_red_radius_7,
                            mContext.resources.getDrawable(R.mipmap.female)
                        )
                    }
                    3 -> {
                        mPublishSexTv.visibility = View.VISIBLE
                        val text = "Couple,${item.age}"
                        setGenderTextStyle(
                            mPublishSexTv,
                            text,
                            Color.parseColor("#FF8800"),
                            R.drawable.bg_user_gender_orange_radius_7,
                            mContext.resources.getDrawable(R.mipmap.couple)
                        )
                    }
                }


                helper.setText(R.id.mPublishMapLocationTv, item.address)
                    .setText(R.id.mPublishIsReadTv, item.browse_num)
                    .setText(R.id.mPublishShareTv, item.share_num)
                // Uses the same read-state colours as the LookMe picture card.
                if (item.is_read == 1) {
                    helper.setTextColor(R.id.mPublishTitleTv, Color.parseColor("#CCCCCC"))
                        .setTextColor(R.id.mPublishContentTv, Color.parseColor("#E1E1E1"))
                } else {
                    helper.setTextColor(R.id.mPublishTitleTv, Color.parseColor("#000000"))
                        .setTextColor(R.id.mPublishContentTv, Color.parseColor("#99000000"))
                }
            } else {
                val mSdv = helper.getView<ImageView>(R.id.mSdv)
                if (item.picture.isNullOrEmpty()) {
                    mSdv.setImageResource(R.mipmap.avatar_default)

                } else {
                    ImageLoader.getInstance().displayRoundImage(
                        mContext,
                        item.picture,
                        helper.getView(R.id.mSdv),
                        R.mipmap.avatar_default,
                        4.dp
                    )
                }

                val mSexTv = helper.getView<TextView>(R.id.mSexTv)
                // Same integer rules as the picture-card badge above, with the bottom_radius
                // backgrounds.
                when (item.sex) {
                    0 -> {
                        mSexTv.visibility = View.INVISIBLE
                    }
                    1 -> {
                        mSexTv.visibility = View.VISIBLE
                        val text = "Male,${item.age}"
                        setGenderTextStyle(
                            mSexTv,
                            text,
                            Color.parseColor("#278AFF"),
                            R.drawable.bg_straight_blue_bottom_radius_16,
                            mContext.resources.getDrawable(R.mipmap.male)
                        )
                    }
                    2 -> {
                        mSexTv.visibility = View.VISIBLE
                        val text = "Female,${item.age}"
                        setGenderTextStyle(
                            mSexTv,
                            text,
                            Color.parseColor("#FF4A3E"),
                            R.drawable.bg_user_gender_red_bottom_radius_7,
                            mContext.resources.getDrawable(R.mipmap.female)
                        )
                    }
                    3 -> {
                        mSexTv.visibility = View.VISIBLE
                        val text = "Couple,${item.age}"
                        setGenderTextStyle(
                            mSexTv,
                            text,
                            Color.parseColor("#FF8800"),
                            R.drawable.bg_user_gender_orange_bottom_radius_7,
                            mContext.resources.getDrawable(R.mipmap.couple)
                        )
                    }
                }

                helper.setText(R.id.mNickNameTv, item.name).setText(R.id.mTitleTv, item.title)
                    .setText(R.id.mContentTv, item.content).setText(R.id.mMapLocationTv, item.address)
                    .setText(R.id.mIsReadTv, item.browse_num).setText(R.id.mShareTv, item.share_num)
                // Uses the same read-state colours as the LookMe compact card.
                if (item.is_read == 1) {
                    helper.setTextColor(R.id.mTitleTv, Color.parseColor("#CCCCCC"))
                        .setTextColor(R.id.mContentTv, Color.parseColor("#E1E1E1"))
                } else {
                    helper.setTextColor(R.id.mTitleTv, Color.parseColor("#000000"))
                        .setTextColor(R.id.mContentTv, Color.parseColor("#99000000"))
                }
            }

            helper.setVisible(R.id.mIsVipIv, item.is_vip == 1)
            helper.setVisible(R.id.mStickIv, item.is_top == 1)
        }


        // Runs for every item, whatever its class. Registering both ids makes taps on them go to
        // the adapter's item-child click callback, with the tapped view's id telling them apart.
        helper.addOnClickListener(R.id.mPublishAdsMoreIv, R.id.mRootView)

    }

    /**
     * Applies colour, background, text and a left-hand icon to one badge. The parameter is named
     * after the picture card's view, but the compact card's badge comes through here too.
     */
    fun setGenderTextStyle(
        mPublishSexTv: TextView,
        text: String,
        textColor: Int,
        textBackGroundResource: Int,
        drawable: Drawable
    ) {
        mPublishSexTv.setTextColor(textColor)
        mPublishSexTv.setBackgroundResource(textBackGroundResource)

        mPublishSexTv.text = text
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without them the icon has empty bounds and does not show.
        drawable.setBounds(Rect(0, 0, drawable.minimumWidth, drawable.minimumHeight))

        // Only the left slot is filled; the nulls clear any icon left in the other slots.
        mPublishSexTv.setCompoundDrawables(drawable, null, null, null)
        mPublishSexTv.compoundDrawablePadding = 2.dp
    }


}
