/*
 * Centered success notice, seven eighths of the screen wide, that cannot be closed by touching
 * outside and runs callback once OK is pressed.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.Button
import com.bribenex.base.ext.getScreenWidth
import com.quaribex.mcatch.R

class VerificationSuccessDialog(context: Context, callback: () -> Unit) : Dialog(context) {

    init {
        setContentView(layoutInflater.inflate(R.layout.dialog_verify_success, null))
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.attributes?.width = context.getScreenWidth() / 8 * 7
        window?.attributes?.gravity = Gravity.CENTER
        setCanceledOnTouchOutside(false)

        findViewById<Button>(R.id.mOkBtn).setOnClickListener {
            // Dismissal is requested before callback runs, so the callback sees the dialog already
            // closing.
            this.dismiss()
            callback()
        }

    }
}
