/*
 * Centered verification prompt, seven eighths of the screen wide. Its close and skip controls run
 * callback before dismissing, while the verify button only runs verifyCallback and leaves the
 * dialog open for the caller to close.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bribenex.base.ext.getScreenWidth
import com.quaribex.mcatch.R

class VerificationDialog(
    context: Context, callback: () -> Unit,
    verifyCallback: () -> Unit
    ): Dialog(context) {

    init {
        setContentView(layoutInflater.inflate(R.layout.layout_verification_dialog, null))
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Division comes first in integer math: a 1080-pixel screen gives 1080 / 8 = 135, times 7
        // = 945.
        window?.attributes?.width = context.getScreenWidth() / 8 * 7
        window?.attributes?.gravity = Gravity.CENTER
        // Back still cancels the dialog, and that path does not run callback either.
        setCanceledOnTouchOutside(false)

        findViewById<ImageView>(R.id.imageClose).setOnClickListener {
            callback()
            this.dismiss()
        }

        findViewById<TextView>(R.id.textSkip).setOnClickListener {
            callback()
            this.dismiss()
        }

        findViewById<Button>(R.id.buttonVerify).setOnClickListener {
            verifyCallback()
        }

        findViewById<ImageView>(R.id.rightImageClose).setOnClickListener {
            this.dismiss()
        }
    }


    /**
     * Swaps to the alternate close button, which dismisses without running callback.
     */
    fun isVisible() {
        findViewById<ImageView>(R.id.imageClose).visibility = View.GONE
        findViewById<TextView>(R.id.textSkip).visibility = View.GONE
        findViewById<ImageView>(R.id.rightImageClose).visibility = View.VISIBLE
    }

}
