/*
 * Binds the rows of an ad listing, one row per item, inside a RecyclerView adapter with several
 * item types. The adapter picks the row layout from each item's type. `convert` then fills the row
 * according to the item's concrete class: a pinned user post, an official pinned post or an
 * ordinary post. Pinned and ordinary posts are filled in one of two ways, chosen by `hasPic`. A
 * post with a picture fills the `mPublish*` views; one without a picture fills the plain `m*`
 * views. `setGenderTextStyle` is the shared helper that every branch calls to style the gender and
 * age badge.
 */
package com.quaribex.mcatch.adapter

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.drawee.view.SimpleDraweeView
import com.bribenex.base.ext.getDp
import com.bribenex.base.ext.getScreenWidth
import com.bribenex.base.utils.SPUtil
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.AdsListBean

/**
 * The list passed in becomes the adapter's data. Each entry must implement `MultiItemEntity` so
 * the base class can ask it for its item type.
 */
class AdsListAdapter(cards: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(cards) {

    /**
     * These calls register the type-to-layout map that the base adapter uses when it inflates a
     * row. Types 0 and 1 both use the publish layout and type 2 uses the plain one. An item type
     * that is not registered here has no layout to inflate.
     */
    init {
        addItemType(1, R.layout.item_ads_publish)
        addItemType(2, R.layout.item_ads)
        addItemType(0, R.layout.item_ads_publish)
    }

    /**
     * Rows are recycled, so each branch sets both states of any view it toggles, such as the stick
     * and VIP icons. Without that, a reused row would keep the state left by the previous item.
     */
    public override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // Any exception thrown while binding is printed and swallowed, for example a view id that
        // is missing from the inflated layout. The steps after the failing one are skipped, so
        // that row is left partly filled.
        try {
            // Both ids are registered as child-click targets on every row. Taps on them go to the
            // adapter's item-child-click listener, not to the plain item click.
            helper.addOnClickListener(R.id.mPublishAdsMoreIv, R.id.mItemView)
            when (item) {
                is AdsListBean.TopCardBean -> {
                    //列表置顶帖
                    helper.setVisible(R.id.mPublishAdsMoreIv, SPUtil.getString("user_id", "") != item.uid)
                    // A `hasPic` of 1 fills the picture layout's `mPublish*` views. Any other
                    // value fills the `m*` views, which show an avatar instead.
                    if (item.hasPic == 1) {
                        val avatar = helper.getView<SimpleDraweeView>(R.id.mPublishAvatarSdv)
                        // When a width type is set, the image is resized to the screen width minus
                        // a 20-dp margin on each side. For example, with a screen width of 1080
                        // and 60 pixels returned for 20 dp, the width is 1080 − 120 = 960. Type
                        // "1" makes the image square at 960 × 960; any other non-empty value gives
                        // 16:9, that is 960 × 9 / 16 = 540. With no width type, the image keeps
                        // its layout size.
                        if (!item.pic_width_type.isNullOrEmpty()) {
                            val ps = avatar.layoutParams
                            ps.width = (mContext.getScreenWidth() - 20.getDp() * 2)
                            if (item.pic_width_type == "1") {
                                ps.height = ps.width
                            } else {
                                // The float multiplication keeps the fraction until `toInt()`,
                                // which drops it. A width of 1000 gives 562.5, which becomes 562.
                                ps.height = (ps.width * 9 / 16f).toInt()
                            }
                            avatar.layoutParams = ps
                            avatar.setImageURI(item.picture)
                        } else {
                            avatar.setImageURI(item.picture)
                        }
                        // The nickname is shown with a leading "#" in this layout.
                        helper.setText(R.id.mPublishNickNameTv, "#${item.name}")
                                .setText(R.id.mPublishTitleTv, item.title)
                                .setText(R.id.mPublishContentTv, item.content)
                        val publishSexTv = helper.getView<TextView>(R.id.mPublishSexTv)
                        // For this item the sex is matched against the strings "0" to "3". Any
                        // other value leaves the badge's visibility and style as the reused row
                        // last had them. INVISIBLE hides the badge but keeps its space, so the
                        // surrounding layout does not shift.
                        when (item.sex) {
                            "0" -> {
                                publishSexTv.visibility = View.INVISIBLE
                            }
                            "1" -> {
                                publishSexTv.visibility = View.VISIBLE
                                setGenderTextStyle(publishSexTv, "Male,${item.age}", Color.parseColor("#278AFF"), R.drawable.bg_straight_blue_radius_16, mContext.resources.getDrawable(R.mipmap.male))
                            }
                            "2" -> {
                                publishSexTv.visibility = View.VISIBLE
                                setGenderTextStyle(publishSexTv, "Female,${item.age}", Color.parseColor("#FF4A3E"), R.drawable.bg_user_gender_red_radius_7, mContext.resources.getDrawable(R.mipmap.female))
                            }
                            "3" -> {
                                publishSexTv.visibility = View.VISIBLE
                                setGenderTextStyle(publishSexTv, "Couple,${item.age}", Color.parseColor("#FF8800"), R.drawable.bg_user_gender_orange_radius_7, mContext.resources.getDrawable(R.mipmap.couple))
                            }
                        }

                        // The browse and share counts are passed straight to `setText`.
                        helper.setText(R.id.mPublishMapLocationTv, item.address)
                                .setText(R.id.mPublishIsReadTv, item.browse_num)
                                .setText(R.id.mPublishShareTv, item.share_num)

                        // A read post (`is_read` equal to 1) is greyed out. An unread one gets
                        // black title text and content text in 0x99-alpha black, which is about
                        // 60% opacity.
                        if (item.is_read == 1) {
                            helper.setTextColor(R.id.mPublishTitleTv, Color.parseColor("#CCCCCC"))
                            helper.setTextColor(R.id.mPublishContentTv, Color.parseColor("#E1E1E1"))
                        } else {
                            helper.setTextColor(R.id.mPublishTitleTv, Color.parseColor("#000000"))
                            helper.setTextColor(R.id.mPublishContentTv, Color.parseColor("#99000000"))
                        }
                    } else {
                        // With a null or empty picture, the avatar falls back to the bundled
                        // default image instead of loading a URI.
                        if (item.picture.isNullOrEmpty()) {
                            helper.getView<SimpleDraweeView>(R.id.mAvatarSdv).setImageResource(R.mipmap.avatar_default)
                        } else {
                            helper.getView<SimpleDraweeView>(R.id.mAvatarSdv).setImageURI(item.picture)
                        }

                        val sexTv = helper.getView<TextView>(R.id.mSexTv)
                        // The sex values here are the same strings as in the picture branch. The
                        // background drawables differ, though: these are the bottom-rounded
                        // variants that suit the avatar layout.
                        when (item.sex) {
                            "0" -> {
                                sexTv.visibility = View.INVISIBLE
                            }
                            "1" -> {
                                sexTv.visibility = View.VISIBLE
                                setGenderTextStyle(sexTv, "Male,${item.age}", Color.parseColor("#278AFF"), R.drawable.bg_straight_blue_bottom_radius_16, mContext.resources.getDrawable(R.mipmap.male))
                            }
                            "2" -> {
                                sexTv.visibility = View.VISIBLE
                                setGenderTextStyle(sexTv, "Female,${item.age}", Color.parseColor("#FF4A3E"), R.drawable.bg_user_gender_red_bottom_radius_7, mContext.resources.getDrawable(R.mipmap.female))
                            }
                            "3" -> {
                                sexTv.visibility = View.VISIBLE
                                setGenderTextStyle(sexTv, "Couple,${item.age}", Color.parseColor("#FF8800"), R.drawable.bg_user_gender_orange_bottom_radius_7, mContext.resources.getDrawable(R.mipmap.couple))
                            }
                        }

                        // This layout shows the nickname without the "#" prefix used in the
                        // picture layout.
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

                    // VIP status shows its icon only when `is_vip` is exactly 1.
                    helper.setVisible(R.id.mVipIv, item.is_vip == 1)

                    // Only this item class turns the stick icon on; the ordinary branch turns it
                    // off.
                    helper.setVisible(R.id.mStickIv, true)

                    if (item.is_read == 1) {
                        helper.setTextColor(R.id.mTitleTv, Color.parseColor("#CCCCCC"))
                        helper.setTextColor(R.id.mContentTv, Color.parseColor("#E1E1E1"))
                    } else {
                        helper.setTextColor(R.id.mTitleTv, Color.parseColor("#000000"))
                        helper.setTextColor(R.id.mContentTv, Color.parseColor("#99000000"))
                    }
                }

                is AdsListBean.AdminCardBean -> {
                    //官方内容置顶帖
                    helper.getView<ImageView>(R.id.mAdminSmarkIv).visibility = View.VISIBLE
                    // Official posts hide the more button, the nickname, the stick icon and,
                    // further down, the VIP icon. Those controls therefore never appear on them.
                    helper.setVisible(R.id.mPublishAdsMoreIv, false)
                    helper.setVisible(R.id.mPublishNickNameTv, false)
                            .setVisible(R.id.mStickIv, false)
                    // This branch always uses the picture layout's views and never reads `hasPic`
                    // or `pic_width_type`. As a result, the image keeps whatever size its layout
                    // params already have.
                    helper.getView<SimpleDraweeView>(R.id.mPublishAvatarSdv).setImageURI(item.picture)
                    // A null name is replaced by an empty string, so the hidden nickname view gets
                    // "#" rather than the text "null".
                    helper.setText(R.id.mPublishNickNameTv, "#${item.name ?: ""}")
                            .setText(R.id.mPublishTitleTv, item.title)
                            .setText(R.id.mPublishContentTv, item.content)
                    val publishSexTv = helper.getView<TextView>(R.id.mPublishSexTv)
                    when (item.sex) {
                        0 -> {
                            publishSexTv.visibility = View.INVISIBLE
                        }
                        1 -> {
                            publishSexTv.visibility = View.INVISIBLE
                            setGenderTextStyle(publishSexTv, "Male,${item.age}", Color.parseColor("#278AFF"), R.drawable.bg_straight_blue_radius_16, mContext.resources.getDrawable(R.mipmap.male))
                        }
                        2 -> {
                            publishSexTv.visibility = View.INVISIBLE
                            setGenderTextStyle(publishSexTv, "Female,${item.age}", Color.parseColor("#FF4A3E"), R.drawable.bg_user_gender_red_radius_7, mContext.resources.getDrawable(R.mipmap.female))
                        }
                        3 -> {
                            publishSexTv.visibility = View.INVISIBLE
                            setGenderTextStyle(publishSexTv, "Couple,${item.age}", Color.parseColor("#FF8800"), R.drawable.bg_user_gender_orange_radius_7, mContext.resources.getDrawable(R.mipmap.couple))
                        }
                    }

                    // The VIP icon is hidden in the same chain that fills the location, browse
                    // count and share count.
                    helper.setText(R.id.mPublishMapLocationTv, item.address)
                            .setText(R.id.mPublishIsReadTv, item.browse_num)
                            .setText(R.id.mPublishShareTv, item.share_num)
                            .setVisible(R.id.mVipIv, false)
                    // The read state is applied to the `mPublish*` title and content only, because
                    // this branch fills no other text views.
                    if (item.is_read == 1) {
                        helper.setTextColor(R.id.mPublishTitleTv, Color.parseColor("#CCCCCC"))
                        helper.setTextColor(R.id.mPublishContentTv, Color.parseColor("#E1E1E1"))
                    } else {
                        helper.setTextColor(R.id.mPublishTitleTv, Color.parseColor("#000000"))
                        helper.setTextColor(R.id.mPublishContentTv, Color.parseColor("#99000000"))
                    }
                }

                is AdsListBean.ListBean -> {
                    //正常信息帖
                    helper.setVisible(R.id.mPublishAdsMoreIv, SPUtil.getString("user_id", "") != item.uid)
                    // Ordinary posts follow the same two-way split as pinned posts, but `sex` is
                    // compared with the integers 0 to 3. Any other value leaves the badge
                    // untouched.
                    if (item.hasPic == 1) {
                        val avatar = helper.getView<SimpleDraweeView>(R.id.mPublishAvatarSdv)
                        if (!item.pic_width_type.isNullOrEmpty()) {
                            val ps = avatar.layoutParams
                            // The sizing rule is the same as for pinned posts: the screen width
                            // minus two 20-dp margins, then square for type "1" and 16:9
                            // otherwise.
                            ps.width = (mContext.getScreenWidth() - 20.getDp() * 2)
                            if (item.pic_width_type == "1") {
                                ps.height = ps.width
                            } else {
                                ps.height = (ps.width * 9 / 16f).toInt()
                            }
                            avatar.layoutParams = ps
                            avatar.setImageURI(item.picture)
                        } else {
                            avatar.setImageURI(item.picture)
                        }
                        helper.setText(R.id.mPublishNickNameTv, "#${item.name}")
                                .setText(R.id.mPublishTitleTv, item.title)
                                .setText(R.id.mPublishContentTv, item.content)
                        val publishSexTv = helper.getView<TextView>(R.id.mPublishSexTv)
                        when (item.sex) {
                            0 -> {
                                publishSexTv.visibility = View.INVISIBLE
                            }
                            1 -> {
                                publishSexTv.visibility = View.VISIBLE
                                setGenderTextStyle(publishSexTv, "Male,${item.age}", Color.parseColor("#278AFF"), R.drawable.bg_straight_blue_radius_16, mContext.resources.getDrawable(R.mipmap.male))
                            }
                            2 -> {
                                publishSexTv.visibility = View.VISIBLE
                                setGenderTextStyle(publishSexTv, "Female,${item.age}", Color.parseColor("#FF4A3E"), R.drawable.bg_user_gender_red_radius_7, mContext.resources.getDrawable(R.mipmap.female))
                            }
                            3 -> {
                                publishSexTv.visibility = View.VISIBLE
                                setGenderTextStyle(publishSexTv, "Couple,${item.age}", Color.parseColor("#FF8800"), R.drawable.bg_user_gender_orange_radius_7, mContext.resources.getDrawable(R.mipmap.couple))
                            }
                        }

                        helper.setText(R.id.mPublishMapLocationTv, item.address)
                                .setText(R.id.mPublishIsReadTv, item.browse_num)
                                .setText(R.id.mPublishShareTv, item.share_num)

                        if (item.is_read == 1) {
                            helper.setTextColor(R.id.mPublishTitleTv, Color.parseColor("#CCCCCC"))
                            helper.setTextColor(R.id.mPublishContentTv, Color.parseColor("#E1E1E1"))
                        } else {
                            helper.setTextColor(R.id.mPublishTitleTv, Color.parseColor("#000000"))
                            helper.setTextColor(R.id.mPublishContentTv, Color.parseColor("#99000000"))
                        }
                    } else {
                        // An empty or null picture falls back to the default avatar, as in the
                        // pinned branch.
                        if (item.picture.isNullOrEmpty()) {
                            helper.getView<SimpleDraweeView>(R.id.mAvatarSdv).setImageResource(R.mipmap.avatar_default)
                        } else {
                            helper.getView<SimpleDraweeView>(R.id.mAvatarSdv).setImageURI(item.picture)
                        }

                        val sexTv = helper.getView<TextView>(R.id.mSexTv)
                        // This branch uses the bottom-rounded badge backgrounds that go with the
                        // no-picture layout.
                        when (item.sex) {
                            0 -> {
                                sexTv.visibility = View.INVISIBLE
                            }
                            1 -> {
                                sexTv.visibility = View.VISIBLE
                                setGenderTextStyle(sexTv, "Male,${item.age}", Color.parseColor("#278AFF"), R.drawable.bg_straight_blue_bottom_radius_16, mContext.resources.getDrawable(R.mipmap.male))
                            }
                            2 -> {
                                sexTv.visibility = View.VISIBLE
                                setGenderTextStyle(sexTv, "Female,${item.age}", Color.parseColor("#FF4A3E"), R.drawable.bg_user_gender_red_bottom_radius_7, mContext.resources.getDrawable(R.mipmap.female))
                            }
                            3 -> {
                                sexTv.visibility = View.VISIBLE
                                setGenderTextStyle(sexTv, "Couple,${item.age}", Color.parseColor("#FF8800"), R.drawable.bg_user_gender_orange_bottom_radius_7, mContext.resources.getDrawable(R.mipmap.couple))
                            }
                        }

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

                    // The VIP icon follows `is_vip` here too, shown only for 1.
                    helper.setVisible(R.id.mVipIv, item.is_vip == 1)

                    // The stick icon is cleared explicitly. A recycled row that last showed a
                    // pinned post would otherwise keep it visible.
                    helper.setVisible(R.id.mStickIv, false)
                }
            }
        } catch (e: Exception) {
            // The error is only printed: nothing is rethrown and the row is not hidden or reset.
            e.printStackTrace()
        }
    }

    /**
     * Applies one badge style: the text colour, the background resource, the text, and a leading
     * icon drawn left of the text. Every call sets all four, so a recycled badge never keeps an
     * older style. The caller supplies the drawable and decides the badge's visibility.
     */
    fun setGenderTextStyle(mPublishSexTv: TextView, text: String, textColor: Int, textBackGroundResource: Int, drawable: Drawable) {
        mPublishSexTv.setTextColor(textColor)
        mPublishSexTv.setBackgroundResource(textBackGroundResource)
        mPublishSexTv.text = text
        // `setCompoundDrawables` draws a drawable only within its bounds, so the bounds are set
        // first to the drawable's minimum width and height. Without this step the icon would have
        // empty bounds and would not be drawn.
        drawable.setBounds(Rect(0, 0, drawable.minimumWidth, drawable.minimumHeight))
        mPublishSexTv.setCompoundDrawables(drawable, null, null, null)
        // The 2-dp padding sets the gap between the gender icon and the "Male,age"-style text.
        mPublishSexTv.compoundDrawablePadding = 2.getDp()
    }

}
