/*
 * Supplies the shared setup for the app's popups. initView() inflates layoutId into a full-screen,
 * focusable window with a transparent background and an optional animation, which outside touches
 * can dismiss. It then hands the view to the overridable initView(context, view) hook.
 * setBackgroundAlpha dims the host activity while the popup is shown, and the dismiss listener
 * restores full opacity.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.LayoutRes

open class BasePopWindow(
    var context: Context,
    @LayoutRes var layoutId: Int,
    var animStyle: Int?
) :
    PopupWindow() {

    /**
     * 设置PopWindow宽高
     */
    fun initView() {
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        view.also {
            contentView = it
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            isFocusable = true
            isTouchable = true
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            animStyle?.let {
                animationStyle = it
            }
            // Casts context to Activity, so popups must be built with an Activity context for
            // dismissal to restore the window.
            setOnDismissListener {
                setBackgroundAlpha(context as Activity, 1.0f)
            }
        }
        initView(context, view)

    }

    /**
     * 初始化控件
     */
    open fun initView(context: Context, view: View) {

    }

    /**
     * 弹出PopWindow时背景变暗
     *
     * @param activity 当前activity
     * @param bgAlpha  0.0 透明 1.0不透明
     */
    fun setBackgroundAlpha(activity: Activity, bgAlpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        // Only an exact 1f clears the dim flag, and any other value, for example 0.5f, adds it.
        // Writing the attributes back is what applies the new alpha.
        if (bgAlpha == 1f)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        else
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }


}
