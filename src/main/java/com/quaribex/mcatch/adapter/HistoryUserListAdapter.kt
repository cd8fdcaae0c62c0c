/*
 * Binds three kinds of user-record beans into one shared list row: avatar, nickname, gender badge,
 * a timestamp line, a collapsible tag flow and a VIP icon. convert checks each item's runtime type
 * and reads that bean's fields. It calls setGenderTextStyle to style the badge and setLabelsData
 * to fill the tags. setLabelsData sets a click toggle that rebuilds the flow through
 * setTagAdapter, showing either one line or every line. The constructor's type string only changes
 * the timestamp wording for the first two bean kinds.
 */
package com.quaribex.mcatch.adapter

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.bribenex.base.ext.getDp
import com.bribenex.base.utils.DateUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.BrowseMeUserRecodeListBean
import com.quaribex.mcatch.data.protocal.bean.LookMeUserFootBean
import com.quaribex.mcatch.data.protocal.bean.MyBrowseUserRecodeListBean
import com.quaribex.mcatch.widget.flowlayout.FlowAdapter
import com.quaribex.mcatch.widget.flowlayout.LineFlowLayout

/**
 * type is compared with "1" in convert: "1" picks the "liked" wording, and any other value picks
 * the "visited"/"viewed" wording; the third bean kind ignores it.
 */
class HistoryUserListAdapter(var type: String) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_user_list) {
    /**
     * Items arrive as Any, so the branches are tried in order with is-checks; an item that matches
     * none of the three bean types leaves every view in the row as it was.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {

        //是否需要把type判断放在bean实体类里？
        if (item is MyBrowseUserRecodeListBean.ListBean) {
            val mUserAvatarSdv = helper.getView<SimpleDraweeView>(R.id.mUserAvatarSdv)
            mUserAvatarSdv.setImageURI(item.photo)

            helper.setText(R.id.mNickNameTv, item.nickname)
            val mSexTv = helper.getView<TextView>(R.id.mSexTv)
            // "0" uses INVISIBLE rather than GONE, so the badge keeps its space in the row; a sex
            // value outside "0" to "3" matches no branch and does not touch the badge.
            when (item.sex) {
                "0" -> {
                    mSexTv.visibility = View.INVISIBLE
                }
                "1" -> {
                    mSexTv.visibility = View.VISIBLE
                    val sexTextColor: Int = Color.parseColor("#278AFF")
                    val sexText = "Male,${item.age}"
                    // Each gender pairs its own icon, text color and background shape; the icon is
                    // handed to setGenderTextStyle, which sizes it before attaching.
                    val background: Drawable = mContext.resources.getDrawable(R.mipmap.male)
                    val sexTextBG: Int = R.drawable.bg_straight_blue_radius_16
                    setGenderTextStyle(mSexTv, sexTextColor, sexText, background, sexTextBG)
                }
                "2" -> {
                    mSexTv.visibility = View.VISIBLE
                    val sexTextColor: Int = Color.parseColor("#FF4A3E")
                    val sexText = "Female,${item.age}"
                    val background: Drawable = mContext.resources.getDrawable(R.mipmap.female)
                    val sexTextBG: Int = R.drawable.bg_user_gender_red_radius_7
                    setGenderTextStyle(mSexTv, sexTextColor, sexText, background, sexTextBG)
                }
                "3" -> {
                    mSexTv.visibility = View.VISIBLE
                    val sexTextColor: Int = Color.parseColor("#FF8800")
                    val sexText = "Couple,${item.age}"
                    val background: Drawable = mContext.resources.getDrawable(R.mipmap.couple)
                    val sexTextBG: Int = R.drawable.bg_user_gender_orange_radius_7
                    setGenderTextStyle(mSexTv, sexTextColor, sexText, background, sexTextBG)
                }
            }

            // Only a non-null, non-empty c_time fills the time line; the string is turned into a
            // Long before formatting, so a non-numeric value makes toLong throw.
            item.c_time?.let {
                if (it.isNotEmpty()) {
                    if (type == "1") {
                        helper.setText(R.id.mVisitorTimeTv, "you liked this user / ${DateUtils.formatDate((item.c_time).toLong(), DateUtils.FORMAT_YYMMDD)}")
                    } else {
                        helper.setText(R.id.mVisitorTimeTv, "you visited this user / ${DateUtils.formatDate((item.c_time).toLong(), DateUtils.FORMAT_YYMMDD)}")
                    }
                }
            }

            // The label list is cast so setLabelsData and setTagAdapter can treat every bean's
            // labels the same way; its elements are matched by type in setTagAdapter.
            setLabelsData(helper, item.label_ids as MutableList<Any>)

            // For this bean the VIP icon goes through setVisible, while the other two branches
            // switch between VISIBLE and GONE directly.
            helper.setVisible(R.id.mVipIv, (item.is_vip == "1"))

        } else if (item is BrowseMeUserRecodeListBean.ListBean) {
            val mUserAvatarSdv = helper.getView<SimpleDraweeView>(R.id.mUserAvatarSdv)
            mUserAvatarSdv.setImageURI(item.photo)

            helper.setText(R.id.mNickNameTv, item.nickname)
            val mSexTv = helper.getView<TextView>(R.id.mSexTv)
            when (item.sex) {
                "0" -> {
                    mSexTv.visibility = View.INVISIBLE
                }
                "1" -> {
                    mSexTv.visibility = View.VISIBLE
                    val sexTextColor: Int = Color.parseColor("#278AFF")
                    val sexText = "Male,${item.age}"
                    val background: Drawable = mContext.resources.getDrawable(R.mipmap.male)
                    val sexTextBG: Int = R.drawable.bg_straight_blue_radius_16
                    setGenderTextStyle(mSexTv, sexTextColor, sexText, background, sexTextBG)
                }
                "2" -> {
                    mSexTv.visibility = View.VISIBLE
                    val sexTextColor: Int = Color.parseColor("#FF4A3E")
                    val sexText = "Female,${item.age}"
                    val background: Drawable = mContext.resources.getDrawable(R.mipmap.female)
                    val sexTextBG: Int = R.drawable.bg_user_gender_red_radius_7
                    setGenderTextStyle(mSexTv, sexTextColor, sexText, background, sexTextBG)
                }
                "3" -> {
                    mSexTv.visibility = View.VISIBLE
                    val sexTextColor: Int = Color.parseColor("#FF8800")
                    val sexText = "Couple,${item.age}"
                    val background: Drawable = mContext.resources.getDrawable(R.mipmap.couple)
                    val sexTextBG: Int = R.drawable.bg_user_gender_orange_radius_7
                    setGenderTextStyle(mSexTv, sexTextColor, sexText, background, sexTextBG)
                }
            }

            // Same time rule as the first branch, but the text names the other user
            // (item.nickname) as the one who acted.
            item.c_time?.let {
                if (it.isNotEmpty()) {
                    if (type == "1") {
                        helper.setText(R.id.mVisitorTimeTv, "${item.nickname} liked you / ${DateUtils.formatDate((item.c_time).toLong(), DateUtils.FORMAT_YYMMDD)}")
                    } else {
                        helper.setText(R.id.mVisitorTimeTv, "${item.nickname} viewed your profile /  ${DateUtils.formatDate((item.c_time).toLong(), DateUtils.FORMAT_YYMMDD)}")
                    }
                }
            }

            setLabelsData(helper, item.label_ids as MutableList<Any>)

            // A VIP flag other than exactly "1", including null, hides the icon with GONE.
            val mVipIv = helper.getView<ImageView>(R.id.mVipIv)
            if (item.is_vip == "1") {
                mVipIv.visibility = View.VISIBLE
            } else {
                mVipIv.visibility = View.GONE
            }
        } else if (item is LookMeUserFootBean.ListBean) {
            val mUserAvatarSdv = helper.getView<SimpleDraweeView>(R.id.mUserAvatarSdv)
            mUserAvatarSdv.setImageURI(item.photo)

            helper.setText(R.id.mNickNameTv, item.nickname)
            val mSexTv = helper.getView<TextView>(R.id.mSexTv)
            when (item.sex) {
                "0" -> {
                    mSexTv.visibility = View.INVISIBLE
                }
                "1" -> {
                    mSexTv.visibility = View.VISIBLE
                    val sexTextColor: Int = Color.parseColor("#278AFF")
                    val sexText = "Male,${item.age}"
                    val background: Drawable = mContext.resources.getDrawable(R.mipmap.male)
                    val sexTextBG: Int = R.drawable.bg_straight_blue_radius_16
                    setGenderTextStyle(mSexTv, sexTextColor, sexText, background, sexTextBG)
                }
                "2" -> {
                    mSexTv.visibility = View.VISIBLE
                    val sexTextColor: Int = Color.parseColor("#FF4A3E")
                    val sexText = "Female,${item.age}"
                    val background: Drawable = mContext.resources.getDrawable(R.mipmap.female)
                    val sexTextBG: Int = R.drawable.bg_user_gender_red_radius_7
                    setGenderTextStyle(mSexTv, sexTextColor, sexText, background, sexTextBG)
                }
                "3" -> {
                    mSexTv.visibility = View.VISIBLE
                    val sexTextColor: Int = Color.parseColor("#FF8800")
                    val sexText = "Couple,${item.age}"
                    val background: Drawable = mContext.resources.getDrawable(R.mipmap.couple)
                    val sexTextBG: Int = R.drawable.bg_user_gender_orange_radius_7
                    setGenderTextStyle(mSexTv, sexTextColor, sexText, background, sexTextBG)
                }
            }

            // This bean checks c_time with isNullOrEmpty instead of let, and its wording does not
            // depend on type.
            if (!item.c_time.isNullOrEmpty()) {
                helper.setText(R.id.mVisitorTimeTv, "${item.nickname} viewed your ads / ${DateUtils.formatDate((item.c_time).toLong(), DateUtils.FORMAT_YYMMDD)}")
            }

            // This bean keeps its tags in labels rather than label_ids; elements that are plain
            // Strings are shown by the String branch in setTagAdapter.
            setLabelsData(helper, item.labels as MutableList<Any>)

            val mVipIv = helper.getView<ImageView>(R.id.mVipIv)
            if (item.is_vip == "1") {
                mVipIv.visibility = View.VISIBLE
            } else {
                mVipIv.visibility = View.GONE
            }
        }

    }

    fun setGenderTextStyle(
            mGenderTv: TextView,
            textColors: Int,
            text: String,
            drawable: Drawable,
            resId: Int
    ) {
        //设置字体颜色
        mGenderTv.setTextColor(textColors)
        //设置背景
        mGenderTv.setBackgroundResource(resId)
        //设置显示内容
        mGenderTv.text = text
        //设置左图标
        drawable.setBounds(Rect(0, 0, drawable.minimumWidth, drawable.minimumHeight))
        // setCompoundDrawables draws the icon with its current bounds, so the setBounds call just
        // above must come first or the icon may be laid out with empty bounds.
        mGenderTv.setCompoundDrawables(drawable, null, null, null)
        // getDp(2) sets the gap between the icon and the badge text.
        mGenderTv.compoundDrawablePadding = getDp(2)
    }


    /**
     * 设置标签的流式布局
     */
    fun setLabelsData(helper: BaseViewHolder, items: List<Any>) {
        // A new click listener replaces the old one on each bind, so a recycled row always toggles
        // the tags of the item it now shows.
        val lineFlowLayout = helper.getView<LineFlowLayout>(R.id.lineFlowLayout)
        //  点击事件
        lineFlowLayout.setOnClickListener {
            // displayCount above 1 counts as expanded. For example, tags that wrap to 3 lines: the
            // first tap sets displayCount to linesCount (3) and turns the arrow to 180; the next
            // tap sets it back to 1 and the arrow to 0. If linesCount is 1, expanding leaves
            // displayCount at 1, so each tap takes this expand branch again.
            if (lineFlowLayout.displayCount > 1) {
                // 正在展开,按下之后则收起
                setTagAdapter(1, items, lineFlowLayout)
                // 箭头复位
                val arrowImage: ImageView = lineFlowLayout.arrowImage
                arrowImage.rotation = 0f
            } else {
                // 正在收起,按下之后要展开
                val arrowImage: ImageView = lineFlowLayout.arrowImage
                arrowImage.rotation = 180f
                val linesCount = lineFlowLayout.linesCount
                setTagAdapter(linesCount, items, lineFlowLayout)
            }
        }

        // An empty list clears any tag views left from an earlier item and hides the flow.
        // Otherwise the row always starts collapsed to one line, whatever state the recycled view
        // was in.
        if (items.isEmpty()) {
            lineFlowLayout.removeAllViews()
            lineFlowLayout.visibility = View.GONE
        } else {
            setTagAdapter(1, items, lineFlowLayout)
            lineFlowLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Each call makes a new FlowAdapter over the same tag list; displayCount is set before the
     * adapter is assigned.
     */
    fun setTagAdapter(lines: Int, tags: List<Any>, lineFlowLayout: LineFlowLayout) {
        lineFlowLayout.displayCount = lines//展示多少行
        lineFlowLayout.adapter = object : FlowAdapter<Any>(mContext, tags) {
            // parent is the view inflated from generateLayout's layout, and only its textTag is
            // filled. A tag whose type matches none of the three cases leaves textTag as the
            // layout defines it.
            override fun getView(tag: Any, parent: View?) {
                when (tag) {
                    is MyBrowseUserRecodeListBean.ListBean.LabelIdsBean -> {
                        val textTag = parent?.findViewById<TextView>(R.id.textTag)
                        textTag?.text = tag.name
                    }
                    is BrowseMeUserRecodeListBean.ListBean.LabelIdsBean -> {
                        val textTag = parent?.findViewById<TextView>(R.id.textTag)
                        textTag?.text = tag.name
                    }
                    is String -> {
                        val textTag = parent?.findViewById<TextView>(R.id.textTag)
                        textTag?.text = tag
                    }
                }
            }

            // Every position uses the same tag layout, so getView can always look up textTag.
            override fun generateLayout(position: Int): Int {
                return R.layout.item_home_item_tag
            }
        }
    }

}
