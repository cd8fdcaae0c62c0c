/*
 * Shows a centered pop-up with a restore expiry date and forwards a tap on the restore icon to the
 * listener passed into the constructor. initView, run from init, binds the views: the restore icon
 * calls the listener and dismisses, while the close icon and root view only dismiss.
 * showPopupWindow fills in the formatted end time, dims the activity and shows the window.
 */
package com.quaribex.mcatch.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bribenex.base.utils.DateUtils
import com.quaribex.mcatch.R

/**
 * Passes null where the other pop-ups pass an animation style.
 */
class RestoreTopPopupWindow(context: Context, var onRestoreClickListener: OnRestoreClickListener) : BasePopWindow(
        context, R.layout.popup_restore_top,
    null
) {
    lateinit var mExpiresTv: TextView

    init {
        initView()
    }

    override fun initView(context: Context, popupWindowView: View) {
        super.initView(context, popupWindowView)
        mExpiresTv = popupWindowView.findViewById(R.id.mExpiresTv)
        val mRestoreIv: ImageView = popupWindowView.findViewById(R.id.mRestoreIv)
        val mRootView: LinearLayout = popupWindowView.findViewById(R.id.mRootView)
        val mCloseIv: ImageView = popupWindowView.findViewById(R.id.mCloseIv)

        mRestoreIv.setOnClickListener {
            onRestoreClickListener.onRestoreClick()
            dismiss()
        }
        mCloseIv.setOnClickListener {
            dismiss()
        }
        mRootView.setOnClickListener {
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    fun showPopupWindow(parent: View, activity: Activity, endTime: Long) {
        // The text is set on each show, so one instance can be shown again with a different end
        // time.
        mExpiresTv.text = "Restore top  " + DateUtils.formatDate(endTime, DateUtils.FORMAT_YYMMDD4)
        setBackgroundAlpha(activity, .5f)
        this.showAtLocation(parent, Gravity.CENTER, 0, 0)
    }

    interface OnRestoreClickListener {
        fun onRestoreClick()
    }
}
