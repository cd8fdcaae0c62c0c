/*
 * Centered rating popup with three choices, each backed by a constructor lambda. Every button runs
 * its lambda first and then dismisses, so the lambda still sees the popup open. showPopWindow
 * passes 0.5f to setBackgroundAlpha and shows the popup centered.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.quaribex.mcatch.R

/**
 *
 *  评分弹窗
 */
class EvaluatePopWindow(
    context: Context
    , var facebookClick: () -> Unit
    , var notNowClick: () -> Unit
    , var evaluateClick: () -> Unit) :
    BasePopWindow(context, R.layout.popwindow_evaluater
    , R.style.center_scale_animation_pop) {

    init {
        this.initView()
    }

    /** 初始化 */
    override fun initView(context: Context, view: View) {
        super.initView(context, view)

        val mFacebookTv: TextView = view.findViewById(R.id.mFacebookTv)
        val mNotNowTv: TextView = view.findViewById(R.id.mNotNowTv)
        val mEvaluateTv: TextView = view.findViewById(R.id.mEvaluateTv)
        mFacebookTv.setOnClickListener {
            this.facebookClick()
            this.dismiss()
        }
        mNotNowTv.setOnClickListener {
            this.notNowClick()
            this.dismiss()
        }

        mEvaluateTv.setOnClickListener {
            this.evaluateClick()
            this.dismiss()
        }
    }



    /** 显示 */
    fun showPopWindow(activity: Activity, view: View) {
        this.setBackgroundAlpha(activity, 0.5f)
        // With Gravity.CENTER and zero offsets, the anchor view only supplies the window token,
        // and the popup lands in the middle of that window.
        this.showAtLocation(view, Gravity.CENTER, 0, 0)
    }
}
