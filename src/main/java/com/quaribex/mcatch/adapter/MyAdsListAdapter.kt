/*
 * Binds a mixed list of the user's own ads. Entities with item type 1 use the publish layout and
 * those with type 2 use the plain layout. For each ad, convert sizes and loads the picture, fills
 * the text fields, sets read or unread colours and shows or hides the stick badge. Every branch
 * sets each view it touches, so a recycled row doesn't keep the values of its previous ad.
 */
package com.quaribex.mcatch.adapter

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.drawee.view.SimpleDraweeView
import com.bribenex.base.ext.getDp
import com.bribenex.base.ext.getScreenWidth
import com.bribenex.base.utils.DateUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.MyAdsListsBean

class MyAdsListAdapter(cards: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(cards) {

    /**
     * Maps item type 1 to item_my_ads_publish and 2 to item_my_ads. The library picks the layout
     * from each entity's itemType, but convert picks its id set from hasPic, so both must point at
     * the same layout.
     */
    init {
        addItemType(1, R.layout.item_my_ads_publish)
        addItemType(2, R.layout.item_my_ads)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // These ids cover both layouts. A tap on any of them reaches the adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.mPublishAdsMoreIv, R.id.mPublishDeleteTv, R.id.btnDelete, R.id.mItemView)
        // Any exception while binding, such as a non-numeric expiry_time in toLong, is printed and
        // swallowed, and the row stays partly filled.
        try {
            // Only MyAdsListsBean.ListBean entities get content. Any other entity gets just the
            // click registrations above.
            when (item) {
                is MyAdsListsBean.ListBean -> {
                    when (item.hasPic) {
                        1 -> {
                            val setImageUriSimpleDraweeView = helper.getView<SimpleDraweeView>(R.id.mPublishAvatarSdv)
                            // Type 0 gives the layout's own size back (the row may be recycled
                            // from a resized one); other types resize the image to the screen width.
                            when (item.pic_width_type) {
                                0 -> {
                                    val layoutParams = setImageUriSimpleDraweeView.layoutParams
                                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    layoutParams.height = mContext.resources.getDimensionPixelSize(R.dimen.ads_picture_height)
                                    setImageUriSimpleDraweeView.layoutParams = layoutParams
                                    setImageUriSimpleDraweeView.setImageURI(item.picture)
                                }
                                else -> {
                                    val layoutParams = setImageUriSimpleDraweeView.layoutParams
                                    // The width is the screen width minus two 20-unit margins. For
                                    // example, if 20.getDp() returns 60 on a 1080-pixel screen,
                                    // the width is 1080 − 120 = 960.
                                    val screenWidth = mContext.getScreenWidth() - 20.getDp() * 2;
                                    layoutParams.width = screenWidth
                                    when (item.pic_width_type) {
                                        1 -> {
                                            // Type 1 makes the picture square, so with the 960
                                            // width above the height is also 960.
                                            layoutParams.height = screenWidth
                                        }
                                        else -> {
                                            // Every other non-zero type gives a 16:9 box. Here 9 ×
                                            // 960 / 16.0 = 540, and toInt truncates any fraction.
                                            layoutParams.height = (9 * screenWidth / 16.0f).toInt()
                                        }
                                    }
                                    setImageUriSimpleDraweeView.layoutParams = layoutParams
                                    setImageUriSimpleDraweeView.setImageURI(item.picture)
                                }
                            }
                            // The publish layout shows the name with a "#" prefix. The plain
                            // layout below shows it as it is.
                            helper.setText(R.id.mPublishNickNameTv, "#" + item.name)
                                    .setText(R.id.mPublishTitleTv, item.title)
                                    .setText(R.id.mPublishContentTv, item.content)
                            // A null or empty expiry_time shows a bare "Expired". Otherwise the
                            // text is "Expired:" followed by the date formatted with
                            // FORMAT_YYMMDD2.
                            if (item.expiry_time.isNullOrEmpty()) {
                                helper.setText(R.id.mSexTv, "Expired")
                            } else {
                                helper.setText(R.id.mSexTv, "Expired:" + DateUtils.formatDate(item.expiry_time.toLong(), DateUtils.FORMAT_YYMMDD2))
                            }
                            helper.setText(R.id.mPublishMapLocationTv, item.address)
                                    .setText(R.id.mPublishIsReadTv, item.browse_num)
                                    .setText(R.id.mPublishShareTv, item.share_num)
                            // When is_read is 1 the title and content get one colour pair; any
                            // other value gets the second pair. Both branches set both views, so
                            // recycled rows switch cleanly.
                            if (item.is_read == 1) {
                                helper.setTextColor(R.id.mPublishTitleTv, Color.parseColor("#CCCCCC"))
                                helper.setTextColor(R.id.mPublishContentTv, Color.parseColor("#E1E1E1"))
                            } else {
                                helper.setTextColor(R.id.mPublishTitleTv, Color.parseColor("#000000"))
                                helper.setTextColor(R.id.mPublishContentTv, Color.parseColor("#99000000"))
                            }
                        }
                        else -> {
                            // A null or empty picture falls back to the avatar_default resource
                            // rather than loading an empty URI.
                            if (item.picture.isNullOrEmpty()) {
                                helper.getView<SimpleDraweeView>(R.id.mPhotoSdv).setImageResource(R.mipmap.avatar_default)
                            } else
                                helper.getView<SimpleDraweeView>(R.id.mPhotoSdv).setImageURI(item.picture)
                            val mSexTv = helper.getView<TextView>(R.id.mSexTv)
                            if (item.expiry_time.isNullOrEmpty()) {
                                helper.setText(R.id.mSexTv, "Expired")
                            } else
                                helper.setText(R.id.mSexTv, "Expired:" + DateUtils.formatDate(item.expiry_time.toLong(), DateUtils.FORMAT_YYMMDD2))
                            helper.setText(R.id.mNickNameTv, item.name)
                                    .setText(R.id.mTitleTv, item.title)
                                    .setText(R.id.mContentTv, item.content)
                                    .setText(R.id.mLocationTv, item.address)
                                    .setText(R.id.mIsReadTv, item.browse_num)
                                    .setText(R.id.mShareTv, item.share_num)
                            // This is the same read/unread colour rule as the picture branch,
                            // applied to the plain layout's view ids.
                            if (item.is_read == 1) {
                                helper.setTextColor(R.id.mTitleTv, Color.parseColor("#CCCCCC"))
                                helper.setTextColor(R.id.mContentTv, Color.parseColor("#E1E1E1"))
                            } else {
                                helper.setTextColor(R.id.mTitleTv, Color.parseColor("#000000"))
                                helper.setTextColor(R.id.mContentTv, Color.parseColor("#99000000"))
                            }
                        }
                    }
                    // is_top 1 and 2 show the stick badge with different icons
                    when (item.is_top) {
                        1 -> {
                            helper.setVisible(R.id.mStickIv, true)
                            helper.setImageResource(R.id.mStickIv, R.mipmap.anniu1)
                        }
                        2 -> {
                            helper.setVisible(R.id.mStickIv, true)
                            helper.setImageResource(R.id.mStickIv, R.mipmap.icon_my_anniu)
                        }
                        else -> {
                            // Any is_top value other than 1 or 2 hides the badge, which clears a
                            // badge left on a recycled row.
                            helper.setVisible(R.id.mStickIv, false)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Styles a text view as a label with a leading icon. It sets the text colour, background
     * resource and text, then places the drawable at its minimum size with 2 units of padding from
     * getDp.
     */
    fun setGenderTextStyle(mPublishSexTv: TextView, text: String, textColor: Int, textBackGroundResource: Int, drawable: Drawable) {
        mPublishSexTv.setTextColor(textColor)
        mPublishSexTv.setBackgroundResource(textBackGroundResource)
        mPublishSexTv.text = text
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set here to
        // its minimum width and height. Without them the icon may not show.
        drawable.bounds = Rect(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mPublishSexTv.setCompoundDrawables(drawable, null, null, null)
        mPublishSexTv.compoundDrawablePadding = 2.getDp()
    }
}
