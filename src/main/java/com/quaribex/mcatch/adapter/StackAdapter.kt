/*
 * Binds one user card per HomeUserListBean.ListBean into a recycled item_home_card holder, showing
 * or hiding each section according to which fields are present. Taps on the like, super, hi, item
 * and offline views are only registered here and are delivered to whatever child-click listener
 * the owner sets. The report/block button, the photo wall and the ads list handle their own taps.
 * One popup instance, built from the constructor's option listener, is shared by every card. The
 * context must be an Activity, because it is cast to one for the popup anchor and for the activity
 * launches.
 */
package com.quaribex.mcatch.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.bribenex.base.ext.getDp
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean
import com.quaribex.mcatch.listener.ReportOrBlackListener
import com.quaribex.mcatch.ui.ads.AdsDetailsActivity
import com.quaribex.mcatch.ui.home.BigPictureActivity
import com.quaribex.mcatch.widget.dialog.OptionReportOrBlockPopupWindow
import com.quaribex.mcatch.widget.tag.TagContainerLayout

/**
 * context serves both as a plain Context and, when a card is tapped, as an Activity.
 * reportOrBlackListener is only handed on to each card's HomeAdsAdapter.
 */
class StackAdapter(
    var context: Context,
    val onOptionClickListener: OptionReportOrBlockPopupWindow.OnOptionClickListener<HomeUserListBean.ListBean>,
    val reportOrBlackListener: ReportOrBlackListener
) :
    BaseQuickAdapter<HomeUserListBean.ListBean, BaseViewHolder>(R.layout.item_home_card) {


    /**
     * Created once per adapter, not once per card. Each card's report button passes its own item
     * when showing the popup, so the popup acts on the card that was tapped.
     */
    private var optionReportOrBlockPopupWindow: OptionReportOrBlockPopupWindow<HomeUserListBean.ListBean>? =
        OptionReportOrBlockPopupWindow<HomeUserListBean.ListBean>(context, onOptionClickListener)


    @SuppressLint("CheckResult", "WrongConstant")
    override fun convert(helper: BaseViewHolder, item: HomeUserListBean.ListBean) {

        // Holders are recycled, so the card's inner scroll is reset to the top; otherwise a new
        // user's card could open at the previous user's scroll offset.
        helper.getView<NestedScrollView>(R.id.mCardNsv).smoothScrollTo(0,0)

        // These ids only register for BaseQuickAdapter's child-click callback; what each one does
        // is decided by the listener the owner installs.
        helper.addOnClickListener(
            R.id.mLikeV,R.id.mSuperLyView,R.id.mHiV,R.id.mItemView,R.id.mOfflineTv)
        // is_like "2" picks the match2 icon and any other value, null included, picks card_like.
        // Both branches set the image because the recycled view may still hold the previous card's
        // icon.
        if (item.is_like == "2") {
            helper.getView<ImageView>(R.id.mLikeV).setImageResource(R.mipmap.match2)
        } else {
            helper.getView<ImageView>(R.id.mLikeV).setImageResource(R.mipmap.card_like)
        }

        //举报屏蔽
        helper.getView<View>(R.id.mReportOrBlockV).setOnClickListener {
            // The popup is anchored to the activity's content view rather than to the button, and
            // it receives the item captured by this lambda for this bind.
            optionReportOrBlockPopupWindow?.showPopupWindow(
                item,
                (context as Activity).window.decorView.findViewById(android.R.id.content)
            )

        }

        helper.getView<SimpleDraweeView>(R.id.mHeaderIv).setImageURI(item.photo)
        helper.setText(R.id.mAccountTv, item.nickname)

        // Status codes are strings. "0" and "1" both show mOnlineIv and differ only in its
        // selected state, while any other value, null included, hides it and shows mOfflineTv
        // instead.
        when (item.online_status) {
            "0" -> {
                //在线
                helper.getView<ImageView>(R.id.mOnlineIv).setSelected(true)
                helper.setVisible(R.id.mOnlineIv, true)
                helper.setVisible(R.id.mOfflineTv, false)
            }
            "1" -> {
                //离开
                helper.getView<ImageView>(R.id.mOnlineIv).setSelected(false)
                helper.setVisible(R.id.mOnlineIv, true)
                helper.setVisible(R.id.mOfflineTv, false)
            }
            else -> {
                //离线
                helper.setVisible(R.id.mOnlineIv, false)
                helper.setVisible(R.id.mOfflineTv, true)
            }
        }

        // Only a verify_status of exactly 3 shows mPhoneIv.
        helper.setVisible(R.id.mPhoneIv, item.verify_status == 3)

        val heightTv = helper.getView<LinearLayout>(R.id.mHeightLv)
        // Rows whose height or ethnicity is null or empty are set to GONE, so they take no space
        // in the card.
        heightTv.visibility = if (item.height.isNullOrEmpty()) View.GONE else View.VISIBLE
        val ethnicityTV = helper.getView<LinearLayout>(R.id.mRaceLv)
        ethnicityTV.visibility = if (item.ethnicity.isNullOrEmpty()) View.GONE else View.VISIBLE
        val sexTv = helper.getView<TextView>(R.id.mSexAgeTv)
        // A sex of "0" hides the label but keeps its space (INVISIBLE). Each of "1" to "3" sets a
        // colour, a background, a leading icon and text in the form "<label>,<age>", for example
        // "Female,25".
        when (item.sex) {
            "0" -> {
                sexTv.visibility = View.INVISIBLE
            }
            "1" -> {
                sexTv.visibility = View.VISIBLE
                //性别
                sexTv.setTextColor(Color.parseColor("#278AFF"))
                sexTv.setBackgroundResource(R.drawable.bg_straight_blue_radius_16)
                sexTv.text = "Male" + "," + item.age
                var drawable = mContext.resources.getDrawable(R.mipmap.male)
                var w = drawable.minimumWidth
                var h = drawable.minimumHeight
                // setCompoundDrawables draws nothing unless the drawable already has bounds, so
                // the icon is first sized to its own minimum width and height.
                drawable.setBounds(Rect(0, 0, w, h))
                sexTv.setCompoundDrawables(drawable, null, null, null)
                sexTv.compoundDrawablePadding = getDp(2)
            }
            "2" -> {
                sexTv.visibility = View.VISIBLE
                sexTv.setTextColor(Color.parseColor("#FF4A3E"))
                sexTv.setBackgroundResource(R.drawable.bg_user_gender_red_radius_7)
                sexTv.text = "Female" + "," + item.age
                var drawable = mContext.resources.getDrawable(R.mipmap.female)
                var w = drawable.minimumWidth
                var h = drawable.minimumHeight
                drawable.setBounds(Rect(0, 0, w, h))
                sexTv.setCompoundDrawables(drawable, null, null, null)
                sexTv.compoundDrawablePadding = getDp(2)
            }
            "3" -> {
                sexTv.visibility = View.VISIBLE
                sexTv.setTextColor(Color.parseColor("#FF8800"))
                sexTv.setBackgroundResource(R.drawable.bg_user_gender_orange_radius_7)
                sexTv.text = "Couple" + "," + item.age
                var drawable = mContext.resources.getDrawable(R.mipmap.couple)
                var w = drawable.minimumWidth
                var h = drawable.minimumHeight
                drawable.setBounds(Rect(0, 0, w, h))
                sexTv.setCompoundDrawables(drawable, null, null, null)
                sexTv.compoundDrawablePadding = getDp(2)
            }
        }

        helper.setText(R.id.mRegionTv, item.city)

        // Any is_vip value other than "0", including null, shows the VIP badge.
        helper.setVisible(R.id.mVIPIv,item.is_vip!="0")

        // seeking is matched as an exact string, so "1,2" matches but "2,1" falls to else and
        // shows all three labels, as does null.
        when (item.seeking) {
            "1" -> {
                helper.setText(R.id.mSeekingTv, "Male")
            }
            "2" -> {
                helper.setText(R.id.mSeekingTv, "Female")
            }
            "3" -> {
                helper.setText(R.id.mSeekingTv, "Couple")
            }
            "1,2" -> {
                helper.setText(R.id.mSeekingTv, "Male,Female")
            }
            "1,3" -> {
                helper.setText(R.id.mSeekingTv, "Male,Couple")
            }
            "2,3" -> {
                helper.setText(R.id.mSeekingTv, "Female,Couple")
            }
            else -> {
                helper.setText(R.id.mSeekingTv, "Male,Female,Couple")
            }
        }
        if (item.seeking == null) {
            helper.setText(R.id.mSeekingTv, "Male,Female,Couple")
        }

        // Each sexuality code from "1" to "6" maps to one fixed label in mOrientationTv.
        when (item.sexuality) {
            "1" -> {
                helper.setText(R.id.mOrientationTv, "Straight")
            }
            "2" -> {
                helper.setText(R.id.mOrientationTv, "Lesbian")
            }
            "3" -> {
                helper.setText(R.id.mOrientationTv, "Gay")
            }
            "4" -> {
                helper.setText(R.id.mOrientationTv, "Bisexual")
            }
            "5" -> {
                helper.setText(R.id.mOrientationTv, "Trans")
            }
            "6" -> {
                helper.setText(R.id.mOrientationTv, "Other")
            }

        }

        // The bio heading and its text are shown or hidden together, based only on whether
        // introduction is null or empty.
        if (item.introduction.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.mBioTv).visibility = View.GONE
            helper.getView<TextView>(R.id.mIntroduceTv).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.mBioTv).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.mIntroduceTv).visibility = View.VISIBLE
        }

        helper.setText(R.id.mHeightTv, item.height)
            .setText(R.id.mRegTv, item.ethnicity)
            .setText(R.id.mIntroduceTv, item.introduction)

        val tagContainerLayout = helper.getView<TagContainerLayout>(R.id.mTagLayout)
        // Tags are cleared first because the holder's tag layout still holds the previous card's
        // tags. labelList is iterated without a null check.
        tagContainerLayout.removeAllTags()
        for (labelList in item.labelList) {
            tagContainerLayout.addTag(labelList.name)
        }

        if (item.albumList.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.mPhoneWallTv).visibility = View.GONE
            helper.getView<RecyclerView>(R.id.mWallRecycler).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.mPhoneWallTv).visibility = View.VISIBLE
            helper.getView<RecyclerView>(R.id.mWallRecycler).visibility = View.VISIBLE
            // A new layout manager and a new adapter are created on every bind, so each card's
            // wall lists only its own albumList.
            val recyclerView = helper.getView<RecyclerView>(R.id.mWallRecycler)
            val linearLayoutManager = LinearLayoutManager(mContext)
            recyclerView.layoutManager = linearLayoutManager
            val wallAdapter = HomePhoneWallAdapter(item.albumList)
            recyclerView.adapter = wallAdapter
            // This is a child-click listener, so it fires only for views the wall adapter
            // registers as clickable. The tapped view becomes the shared element named
            // "bigPictureImg", and the photo url at that position is passed as "url".
            wallAdapter.setOnItemChildClickListener { adapter, view, position ->
                val intent = Intent(mContext, BigPictureActivity::class.java)
                val oc = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context as Activity, view, "bigPictureImg"
                )

                val bundle = oc.toBundle()
                intent.putExtra("url", wallAdapter.data[position].url)
                context.startActivity(intent, bundle)
            }
            helper.setVisible(R.id.mQuestionLyView,true)
        }


        if (item.questionList.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.mQuestionsTv).visibility = View.GONE
            helper.getView<RecyclerView>(R.id.mQuestionsRecycler).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.mQuestionsTv).visibility = View.VISIBLE
            helper.getView<RecyclerView>(R.id.mQuestionsRecycler).visibility = View.VISIBLE
            helper.getView<View>(R.id.mQuestionLyView).visibility = View.VISIBLE
            val recyclerView = helper.getView<RecyclerView>(R.id.mQuestionsRecycler)
            val linearLayoutManager = LinearLayoutManager(mContext)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = HomeQuestionsAdapter(item.questionList)
        }



        if (item.cardList.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.mAdsTv).visibility = View.GONE
            helper.getView<RecyclerView>(R.id.mAdsRecycler).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.mAdsTv).visibility = View.VISIBLE
            helper.getView<RecyclerView>(R.id.mAdsRecycler).visibility = View.VISIBLE
            helper.getView<View>(R.id.mQuestionLyView).visibility = View.VISIBLE
            val recyclerView = helper.getView<RecyclerView>(R.id.mAdsRecycler)
            val linearLayoutManager = LinearLayoutManager(mContext)
            recyclerView.layoutManager = linearLayoutManager
            // Besides the card list, HomeAdsAdapter gets the whole user item, that user's photo
            // and the report/block listener from the constructor.
            val homeAdsAdapter =
                HomeAdsAdapter(item, item.photo, item.cardList, reportOrBlackListener)
            recyclerView.adapter = homeAdsAdapter
            homeAdsAdapter.setOnItemClickListener { adapter, view, position ->
                val item2 = homeAdsAdapter.data[position] as HomeUserListBean.ListBean.CardListBean
                val intent = Intent(context, AdsDetailsActivity::class.java)
                intent.putExtra("id", item2.id)
                context.startActivity(intent)
            }
        }

    }


}
