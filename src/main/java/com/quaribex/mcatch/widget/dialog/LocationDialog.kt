/*
 * Full-width centered dialog with cancel and ok. Cancel dismisses it, and ok opens a settings
 * screen through SettingUtils.startSettingActivity.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.bribenex.base.utils.SettingUtils
import com.quaribex.mcatch.R

/**
 * 位置权限对话框
 */
class LocationDialog (context: Context): Dialog(context) {

    init {
        val mView = layoutInflater.inflate(R.layout.dialog_location_nopression, null, false)
        setContentView(mView)
        window?.attributes?.gravity = Gravity.CENTER
        window?.attributes?.width = context.resources.displayMetrics.widthPixels
        // The transparent window background lets the inflated layout's own shape show.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // 控件
        val titleTv: TextView = mView.findViewById(R.id.mTitleTv)
        val contentTv: TextView = mView.findViewById(R.id.mContentTv)
        val cancelTv:TextView = mView.findViewById(R.id.mCancelIv)
        val okTv: TextView = mView.findViewById(R.id.mOkTv)

        cancelTv.setOnClickListener { dismiss() }
        // Ok does not dismiss, so the dialog is still showing when the user comes back from the
        // settings screen.
        okTv.setOnClickListener {
            SettingUtils.startSettingActivity(context)
        }
    }
}
