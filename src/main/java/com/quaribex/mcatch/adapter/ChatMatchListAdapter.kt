/*
 * Binds each row of the chat match list with the user's avatar, nickname, a gender-and-age badge,
 * the match date, a collapsible line of label tags and a VIP mark. convert does the work for each
 * row. It styles the badge through setGenderTextStyle and passes the labels to setLabelsData.
 * setLabelsData starts the tags collapsed and installs a tap toggle, and both go through
 * setTagAdapter. Because setTagAdapter sets the display count before it installs a new adapter,
 * the count chosen just before each call decides how many tag lines show.
 */
package com.quaribex.mcatch.adapter

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.bribenex.base.ext.dp
import com.bribenex.base.utils.DateUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.MatchUserBean
import com.quaribex.mcatch.data.protocal.bean.MyBrowseUserRecodeListBean
import com.quaribex.mcatch.widget.flowlayout.FlowAdapter
import com.quaribex.mcatch.widget.flowlayout.LineFlowLayout

/**
 * 聊天页面匹配列表Adapter
 */
class ChatMatchListAdapter :BaseQuickAdapter<MatchUserBean.ListBean,BaseViewHolder>(R.layout.item_user_list){

    override fun convert(helper: BaseViewHolder, item: MatchUserBean.ListBean) {
        helper.let {
            //用户头像
            val mUserAvatarSdv = it.getView<SimpleDraweeView>(R.id.mUserAvatarSdv)
            mUserAvatarSdv.setImageURI(item.photo)

            it.setText(R.id.mUserNameTv, item.nickname)

            //性别
            val mSexTv = it.getView<TextView>(R.id.mSexTv)
            // The sex string picks the badge style, and "0" hides the badge with INVISIBLE so it
            // keeps its space. For example, sex "2" with age 24 gives red text "Female,24" with
            // the female icon on the red rounded background.
            when(item.sex){
                "0"-> {
                    mSexTv.visibility = View.INVISIBLE
                }
                "1" -> {
                    mSexTv.visibility = View.VISIBLE
                    val textColor =  Color.parseColor("#278AFF")
                    val text = "Male,${item.age}"
                    val drawable = mContext.resources.getDrawable(R.mipmap.male)
                    val bgRes = R.drawable.bg_straight_blue_radius_16
                    setGenderTextStyle(mSexTv,textColor,text,drawable,bgRes)
                }
                "2" -> {
                    mSexTv.visibility = View.VISIBLE
                    val textColor =  Color.parseColor("#FF4A3E")
                    val text = "Female,${item.age}"
                    val drawable = mContext.resources.getDrawable(R.mipmap.female)
                    val bgRes = R.drawable.bg_user_gender_red_radius_7
                    setGenderTextStyle(mSexTv,textColor,text,drawable,bgRes)
                }
                "3" -> {//夫妻
                    mSexTv.visibility = View.VISIBLE
                    val textColor =  Color.parseColor("#FF8800")
                    val text = "Couple,${item.age}"
                    val drawable = mContext.resources.getDrawable(R.mipmap.couple)
                    val bgRes = R.drawable.bg_user_gender_orange_radius_7
                    setGenderTextStyle(mSexTv,textColor,text,drawable,bgRes)
                }
            }
            //时间
            item.c_time.let { cTime ->
                if(!cTime.isNullOrEmpty()) {
                    // c_time must be a whole-number string, because toLong throws
                    // NumberFormatException otherwise. The parsed value is formatted by DateUtils
                    // with FORMAT_YYMMDD after the fixed prefix.
                    it.setText(R.id.mVisitorTimeTv, "You liked each other / " + DateUtils.formatDate(
                        cTime.toLong(),
                        DateUtils.FORMAT_YYMMDD
                    ))
                }
            }

            //标签
            setLabelsData(it, item.label_ids as MutableList<Any>)
            //vip
            it.setVisible(R.id.mVipIv,item.is_vip == "1")
        }
    }

    fun setGenderTextStyle(mGenderTv: TextView, textColors: Int,text: String, drawable: Drawable, resId: Int) {
        mGenderTv.setTextColor(textColors)
        mGenderTv.setBackgroundResource(resId)
        mGenderTv.setText(text)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size here. Without that, the icon would have empty bounds and not appear.
        drawable.setBounds(Rect(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()))
        mGenderTv.setCompoundDrawables(drawable, null, null, null)
        mGenderTv.setCompoundDrawablePadding(2.dp)
    }

    fun setLabelsData(helper:BaseViewHolder,items:List<Any>){
        val mLabelFlowLayout = helper.getView<LineFlowLayout>(R.id.lineFlowLayout)

        // The current display count tells which state the tags are in. Above 1 means expanded, so
        // a tap collapses to one line and turns the arrow back to 0 degrees. Otherwise the tap
        // expands to getLinesCount() lines and turns the arrow 180 degrees.
        mLabelFlowLayout.setOnClickListener {
            if (mLabelFlowLayout.getDisplayCount() > 1) {
                setTagAdapter(1,items,mLabelFlowLayout)
                mLabelFlowLayout.getArrowImage().setRotation(0f)
            } else {
                mLabelFlowLayout.getArrowImage().setRotation(180f)
                val linesCount: Int = mLabelFlowLayout.getLinesCount()
                setTagAdapter(linesCount, items,mLabelFlowLayout)
            }
        }
        // An empty list clears tag views left from a recycled row and takes the layout out of the
        // flow with GONE.
        if (items.isNullOrEmpty()) {
            mLabelFlowLayout.removeAllViews()
            mLabelFlowLayout.visibility = View.GONE
        } else {
            setTagAdapter(1,items, mLabelFlowLayout)
            mLabelFlowLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Every tag uses the item_home_item_tag layout.
     */
    fun setTagAdapter(lines:Int,tags: List<Any>,lineFlowLayout: LineFlowLayout) {
        lineFlowLayout.setDisplayCount(lines)
        lineFlowLayout.setAdapter(object : FlowAdapter<Any>(mContext,tags) {
            override fun getView(tag: Any, parent: View?) {
                // Only LabelIdsBean elements get their name written into textTag. Elements of any
                // other type keep whatever text the layout holds.
                if (tag is MyBrowseUserRecodeListBean.ListBean.LabelIdsBean) {
                    val textTag = parent?.findViewById<TextView>(R.id.textTag)
                    textTag?.setText(tag.name)
                }
            }
            override fun generateLayout(position: Int): Int {
                return R.layout.item_home_item_tag
            }
        })
    }
}
