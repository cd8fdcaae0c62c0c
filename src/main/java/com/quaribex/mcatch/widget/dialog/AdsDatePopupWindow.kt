/*
 * Shows a full-screen popup anchored at the bottom that lists four ad durations, with "6 Months"
 * preselected. The init block runs the base initView(), which inflates the layout and then calls
 * the override here to wire up the list and the close icon. A tap marks only the tapped entry as
 * selected and reports it to the listener set through setOnDateClickListener. The popup then
 * closes half a second later, and showPop dims the activity before showing it.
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

class AdsDatePopupWindow(context: Context) :
    BasePopWindow(context, R.layout.layout_date_pop_window, R.style.bottom_translate_animation) {

    private var mDateAdapter: AdsDateAdapter? = null
    private var onDateClickListener: OnDateClickListener? = null

    /**
     * This block sits after the field declarations so their null initializers run before initView
     * assigns the adapter; if it were placed earlier, mDateAdapter would be reset to null
     * afterwards.
     */
    init {
        initView()
    }

    override fun initView(context: Context, view: View) {
        super.initView(context, view)
        val postRv = view.findViewById<RecyclerView>(R.id.mPostForRv)
        val closeView = view.findViewById<ImageView>(R.id.mDateCloseImg)
        postRv.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val list = arrayListOf(
            AdsDateEntity("1 Month", false),
            AdsDateEntity("6 Months", true),
            AdsDateEntity("1 Year", false),
            AdsDateEntity("Forever", false)
        )
        mDateAdapter = AdsDateAdapter()
        mDateAdapter!!.setNewData(list)
        postRv.adapter = mDateAdapter
        // Clearing every flag and then setting the tapped one keeps exactly one entry selected, so
        // tapping "1 Year" (position 2) leaves only it marked. With no listener set, the tap still
        // updates the list and dismisses.
        mDateAdapter!!.setOnItemClickListener { adapter, view, position ->
            var date: AdsDateEntity
            list.forEachIndexed { index, adsDateEntity ->
                date = adsDateEntity
                date.isSelected = false
                list[index] = date
            }
            date = list[position]
            date.isSelected = true
            list[position] = date
            mDateAdapter!!.notifyDataSetChanged()
            onDateClickListener?.onDateClickResult(list[position])
            // The delay lets the refreshed selection show before the popup closes.
            postRv.postDelayed({
                dismiss()
            }, 500)
        }
        closeView.setOnClickListener { dismiss() }
    }

    /**
     * 弹出PopWindow时背景变暗
     *
     * @param activity 当前activity
     * @param view     anchor view
     */
    fun showPop(activity: Activity, view: View) {
        setBackgroundAlpha(activity, 0.5f)
        // 弹出PopupWindow
        showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    fun setOnDateClickListener(onDateClickListener: OnDateClickListener) {
        this.onDateClickListener = onDateClickListener
    }

    interface OnDateClickListener {
        fun onDateClickResult(adsDateEntity: AdsDateEntity)
    }
}
