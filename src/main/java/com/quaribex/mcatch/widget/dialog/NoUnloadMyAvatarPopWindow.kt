/*
 * Centered popup asking the user to upload an avatar. The upload button runs the constructor's
 * click lambda and then dismisses, while the later button only dismisses.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import com.quaribex.mcatch.R

class NoUnloadMyAvatarPopWindow (context: Context, var click: () -> Unit) : BasePopWindow(context, R.layout.popwindow_no_unload_avatar,R.style.center_scale_animation_pop){

    init {
        initView()
    }

    override fun initView(context: Context, view: View) {
        super.initView(context, view)
        val uploadBtn = view.findViewById<Button>(R.id.mUploadBtn)
        val laterBtn = view.findViewById<Button>(R.id.mLaterBtn)

        uploadBtn.setOnClickListener {
            click.invoke()
            dismiss()
        }
        laterBtn.setOnClickListener {
            dismiss()
        }
    }

    fun showPopWindow(activity: Activity, view: View){
        // Passes 0.5 to setBackgroundAlpha on the activity before centering the popup in the
        // anchor view's window.
        setBackgroundAlpha(activity, 0.5f)
        showAtLocation(view, Gravity.CENTER, 0, 0)
    }

}
