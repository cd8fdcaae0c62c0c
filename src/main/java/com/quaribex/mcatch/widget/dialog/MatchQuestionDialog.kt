/*
 * Centered full-width dialog with an ok button and a close icon, built through Builder. The
 * primary constructor's init inflates and wires the layout. The secondary constructor then takes
 * the ok listener, and overrides the title and content text only when the Builder supplies them.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.quaribex.mcatch.R

/**
 *
 *  匹配问题 弹窗
 */
class MatchQuestionDialog (context: Context): Dialog(context) {

    private var okClickListener: View.OnClickListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_match_question, null)
        setContentView(view)
        window?.attributes?.gravity = Gravity.CENTER
        window?.attributes?.width = context.resources.displayMetrics.widthPixels
        window?.setBackgroundDrawable(null)

        val okBtn: Button = view.findViewById(R.id.mOkBtn)
        val closeIv: ImageView = view.findViewById(R.id.mCloseIv)

        // okClickListener is read at click time, so assigning it in the secondary constructor
        // after this init still takes effect. Without a listener, ok does nothing and the dialog
        // stays open.
        okBtn.setOnClickListener { v ->
            okClickListener?.apply {
                onClick(v)
                dismiss()
            }
        }

        closeIv.setOnClickListener { this.dismiss() }
    }

    constructor(context: Context, builder: Builder): this(context) {
        // Throws NullPointerException if setOkClickListener was never called on the Builder.
        okClickListener = builder.getOkClickListener()
        // findViewById works here because the delegated primary constructor has already called
        // setContentView.
        if (builder.title != null) {
            findViewById<TextView>(R.id.mTitleTv).text = builder.title
        }
        if (builder.content != null) {
            findViewById<TextView>(R.id.mContentTv).text = builder.content
        }
    }

    open class Builder(var context: Context, var title: String?, var content: String?) {
        private var okClickListener: View.OnClickListener? = null

        fun getOkClickListener(): View.OnClickListener {
            return okClickListener!!
        }

        fun setOkClickListener(okClickListener: View.OnClickListener): Builder {
            this.okClickListener = okClickListener
            return this
        }

        fun builder(): MatchQuestionDialog {
            return MatchQuestionDialog(context, this)
        }
    }
}
