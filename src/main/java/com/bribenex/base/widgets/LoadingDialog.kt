/*
 * Modal spinner dialog that the back button cannot dismiss; showDialog and cancelDialog just show
 * and dismiss it.
 */
package com.bribenex.base.widgets

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A spinner shown while a request runs.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }

    fun showDialog() = show()

    fun cancelDialog() = dismiss()
}
