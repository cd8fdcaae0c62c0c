/*
 * Shows a bottom pop-up listing three durations in a RecyclerView, with the second preselected,
 * and reports the one the user taps. initView, called from init, builds the list and adapter. It
 * handles a tap by moving the single selected flag to the tapped entry, refreshing, notifying the
 * listener and dismissing after a delay. showPop dims the activity and shows the window at the
 * bottom.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bribenex.base.widgets.recyclerview.WrapContentLinearLayoutManager
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.AdsDateAdapter
import com.quaribex.mcatch.data.protocal.entity.AdsDateEntity

class PinTopDatePopupWindow(context: Context) : BasePopWindow(
        context,
        R.layout.layout_date_pop_window,
        R.style.bottom_translate_animation
) {
    var mDateAdapter: AdsDateAdapter? = null
    private var onDateClickListener: OnDateClickListener? = null

    init {
        initView()
    }

    override fun initView(context: Context, popupWindowView: View) {
        super.initView(context, popupWindowView)
        val mPostForRv: RecyclerView = popupWindowView.findViewById(R.id.mPostForRv)
        val mCloseIv: ImageView = popupWindowView.findViewById(R.id.mCloseIv)

        mPostForRv.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val list = arrayListOf(
                AdsDateEntity("1 Day", false),
                AdsDateEntity("3 Days", true),
                AdsDateEntity("7 Days", false)
        )
        mDateAdapter = AdsDateAdapter()
        mDateAdapter!!.setNewData(list)
        mPostForRv.adapter = mDateAdapter
        // Clears every flag, then sets the tapped one, so exactly one entry is selected. The
        // entities are changed in place, so reassigning the list slots keeps the same objects. For
        // example, tapping position 2 turns "3 Days" off and "7 Days" on.
        mDateAdapter!!.setOnItemClickListener { adapter, view, position ->
            list.forEachIndexed { index, adsDateEntity ->
                adsDateEntity.isSelected = false
                list[index] = adsDateEntity
            }
            val adsDateEntity = list[position]
            adsDateEntity.isSelected = true
            list[position] = adsDateEntity
            mDateAdapter!!.notifyDataSetChanged()
            onDateClickListener?.onDateClickResult(adsDateEntity)
            // The 500 ms delay keeps the refreshed selection on screen before the window closes.
            mPostForRv.postDelayed({ dismiss() }, 500L)
            // Makes the lambda's value Unit instead of the Boolean returned by postDelayed.
            Unit
        }

        mCloseIv.setOnClickListener {
            dismiss()
        }
    }

    fun showPop(activity: Activity, parent: View) {
        setBackgroundAlpha(activity, .5f)
        showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    }

    fun setOnDateClickListener(onDateClickListener: OnDateClickListener) {
        this.onDateClickListener = onDateClickListener
    }


    interface OnDateClickListener {
        fun onDateClickResult(result: AdsDateEntity)
    }
}
