/*
 * Binds one user per row of the home list. Each row shows city, nickname, avatar, like and VIP
 * marks, a collapsible row of label tags, a horizontal strip of album images, a sex-specific
 * avatar frame, an ads count and an online mark. onBind resets the tags to one line on every bind,
 * and a click on the tag layout toggles between one line and the full line count. setTagAdapter is
 * the single place that sets the line limit and attaches a new tag adapter, used both by onBind
 * and by that click handler.
 */
package com.quaribex.mcatch.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean
import com.quaribex.mcatch.widget.flowlayout.FlowAdapter
import com.quaribex.mcatch.widget.flowlayout.LineFlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

class HomeListAdapter(list: ArrayList<HomeUserListBean.ListBean>) : HFRecyclerAdapter<HomeUserListBean.ListBean>(list, R.layout.item_home_list) {

    @SuppressLint("CheckResult")
    override fun onBind(holder: ViewHolder, position: Int, data: HomeUserListBean.ListBean) {
        val mClLl = holder.bind(R.id.lineFlowLayout) as LineFlowLayout
        holder.setText(R.id.textLocation, data.city)
        holder.setText(R.id.textNickname, data.nickname)
            .setImageURI(R.id.imageAvatar, data.photo)
            .setVisibility(R.id.imageLike, if (data.is_like == "0" || data.is_like == "2") View.GONE else View.VISIBLE)
            .setVisibility(R.id.imageVIP, if (data.is_vip == "0") View.GONE else View.VISIBLE)
        // displayCount above 1 means the tags are expanded, so a click collapses them to one line
        // with the arrow at 0 degrees. Otherwise the click expands them to linesCount with the
        // arrow turned 180.
        mClLl.setOnClickListener {
            if (mClLl.displayCount > 1) {
                setTagAdapter(1, data.labelList, mClLl)
                mClLl.arrowImage.rotation = 0f
            } else {
                mClLl.arrowImage.rotation = 180f
                setTagAdapter(mClLl.linesCount, data.labelList, mClLl)
            }
        }
        // Every bind starts the tags at one line, so a row that was expanded and then scrolled
        // away comes back collapsed.
        if (data.labelList != null && data.labelList.size > 0) {
            setTagAdapter(1, data.labelList, mClLl)
            mClLl.visibility = View.VISIBLE
        } else {
            // Clearing the child views keeps a recycled row from showing the tags of the user it
            // held before.
            mClLl.removeAllViews()
            mClLl.visibility = View.GONE
        }
        val recyclerAlbums = holder.bind(R.id.recyclerAlbums) as RecyclerView
        if (data.albumList != null && data.albumList.size > 0) {
            // A new layout manager and a new HomeAlbumsAdapter are created on each bind. The
            // albums of the current user replace those of the recycled row.
            recyclerAlbums.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            recyclerAlbums.adapter = HomeAlbumsAdapter(data.albumList)
            recyclerAlbums.visibility = View.VISIBLE
        } else {
            recyclerAlbums.visibility = View.GONE
        }
        val imageAvatar = holder.bind(R.id.imageAvatar) as SimpleDraweeView
        val params = imageAvatar.layoutParams as ConstraintLayout.LayoutParams
        // Each sex uses its own avatar frame drawable, so margins are tuned to fit the avatar
        // inside that frame. "0" and unknown values show no frame and no margins.
        holder.bind<View>(R.id.frameAvatarContainer).setBackgroundResource(0)
        params.setMargins(0, 0, 0, 0)
        when (data.sex) {
            "0" -> {
                val llGender = holder.bind(R.id.llGender) as LinearLayout
                // INVISIBLE keeps the gender badge's space. Values other than "0" to "3" leave the
                // badge as the recycled row had it.
                llGender.visibility = View.INVISIBLE
            }
            "1" -> {
                val llGender = holder.bind(R.id.llGender) as LinearLayout
                llGender.visibility = View.VISIBLE
                val frameAvatarContainer = holder.bind(R.id.frameAvatarContainer) as ConstraintLayout
                frameAvatarContainer.setBackgroundResource(R.drawable.home_frame_male)
                // Margins are given in dp and converted to pixels through dip2px before being
                // written into the params.
                params.leftMargin = TagFlowLayout.dip2px(context, 6F)
                params.rightMargin = TagFlowLayout.dip2px(context, 0F)
                params.topMargin = TagFlowLayout.dip2px(context, 12F)
                params.bottomMargin = TagFlowLayout.dip2px(context, 5F)
                holder.setText(R.id.textAge, "Male,${data.age}")
                    .setTextColor(R.id.textAge, Color.parseColor("#FF278AFF"))
                    .setBackground(R.id.llGender, R.drawable.bg_home_list_gender_male)
                    .setImageRes(R.id.imageGender, R.drawable.home_icon_male)
            }
            "2" -> {
                val llGender = holder.bind(R.id.llGender) as LinearLayout
                llGender.visibility = View.VISIBLE
                val frameAvatarContainer = holder.bind(R.id.frameAvatarContainer) as ConstraintLayout
                frameAvatarContainer.setBackgroundResource(R.drawable.home_frame_female)
                params.leftMargin = TagFlowLayout.dip2px(context, 5F)
                params.rightMargin = TagFlowLayout.dip2px(context, 2F)
                params.topMargin = TagFlowLayout.dip2px(context, 10F)
                params.bottomMargin = TagFlowLayout.dip2px(context, 2F)
                holder.setText(R.id.textAge, "Female,${data.age}")
                    .setBackground(R.id.llGender, R.drawable.bg_home_list_gender_female)
                    .setTextColor(R.id.textAge, Color.parseColor("#FFFF4A3E"))
                    .setImageRes(R.id.imageGender, R.drawable.home_icon_female)
            }
            "3" -> {
                val llGender = holder.bind(R.id.llGender) as LinearLayout
                llGender.visibility = View.VISIBLE
                val frameAvatarContainer = holder.bind(R.id.frameAvatarContainer) as ConstraintLayout
                frameAvatarContainer.setBackgroundResource(R.drawable.home_frame_couple)
                params.leftMargin = TagFlowLayout.dip2px(context, 0F)
                params.rightMargin = TagFlowLayout.dip2px(context, 0F)
                params.topMargin = TagFlowLayout.dip2px(context, 0F)
                params.bottomMargin = TagFlowLayout.dip2px(context, 8F)
                holder.setText(R.id.textAge, "Couple,${data.age}")
                    .setBackground(R.id.llGender, R.drawable.bg_home_list_gender_couple)
                    .setTextColor(R.id.textAge, Color.parseColor("#FFFF8800"))
                    .setImageRes(R.id.imageGender, R.drawable.home_icon_couple)
            }
        }
        // A cardCount of "0" clears the text. Otherwise the count is joined directly, so "3" shows
        // as "3Ads".
        holder.setText(R.id.mAdsCountTv, if (data.cardCount == "0") "" else "${data.cardCount}Ads")
        val mOnlineMarkIv = holder.bind(R.id.mOnlineMarkIv) as ImageView
        // online_status "0" gives a selected, visible mark, "2" hides it, and any other value
        // shows it unselected.
        mOnlineMarkIv.isSelected = data.online_status == "0"
        mOnlineMarkIv.visibility = if (data.online_status == "2") View.GONE else View.VISIBLE
        // The margins were changed on the params object in place. Setting it back on the view
        // makes the avatar lay out again with the new margins.
        imageAvatar.layoutParams = params
    }

    /**
     * Sets the line limit first, then attaches a new FlowAdapter over tags. Each tag inflates
     * item_home_item_tag whatever its position, and its textTag shows the label's name, or stays
     * empty when the bean or view is null.
     */
    fun setTagAdapter(lines: Int, tags: List<HomeUserListBean.ListBean.LabelListBean>, lineFlowLayout: LineFlowLayout) {
        lineFlowLayout.displayCount = lines
        //设置绑定数据
        lineFlowLayout.setAdapter(object : FlowAdapter<HomeUserListBean.ListBean.LabelListBean>(context, tags) {
            override fun getView(bean: HomeUserListBean.ListBean.LabelListBean?, view: View?) {
                val textTag = view?.findViewById<TextView>(R.id.textTag)
                textTag?.text = bean?.name
            }

            override fun generateLayout(position: Int): Int {
                return R.layout.item_home_item_tag
            }
        })
    }
}
