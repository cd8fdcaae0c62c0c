/*
 * Shows a centered confirmation popup with no animation. A confirm tap calls the constructor's
 * OnCancelClickListener and then closes the popup. Tapping the root backdrop or the close icon
 * closes it without calling the listener.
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
import com.quaribex.mcatch.R

class CancelPinTopPopupWindow(
    context: Context,
    var onCancelClickListener: OnCancelClickListener
) : BasePopWindow(context, R.layout.popup_remove_from_top, null) {

    /**
     * Assigned during init through initView, so showPopupWindow can fill it before every show.
     */
    private lateinit var mExpiresTv: TextView

    init {
        initView()
    }

    override fun initView(context: Context, view: View) {
        super.initView(context, view)
        mExpiresTv = view.findViewById(R.id.mExpiresTv)
        val mConfirmTv = view.findViewById<TextView>(R.id.mConfirmTv)
        val mRootView = view.findViewById<LinearLayout>(R.id.mRootView)
        val closeView = view.findViewById<ImageView>(R.id.mDateCloseImg)
        mConfirmTv.setOnClickListener {
            onCancelClickListener.onCancelClick()
            dismiss()
        }
        mRootView.setOnClickListener {
            dismiss()
        }
        closeView.setOnClickListener { dismiss() }
    }

    @SuppressLint("SetTextI18n")
    fun showPopupWindow(activity: Activity, view: View, expireDays: Int) {
        // For expireDays 3 this reads "Expires in 3 days", and setting it before showing means
        // each opening shows the latest value.
        mExpiresTv.text = "Expires in $expireDays days"
        setBackgroundAlpha(activity, 0.5f)
        showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    interface OnCancelClickListener {
        fun onCancelClick()
    }
}
