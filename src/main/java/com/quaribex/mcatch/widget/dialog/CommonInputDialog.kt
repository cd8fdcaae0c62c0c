/*
 * Shows a centered input dialog whose layout is inflated by the Builder and whose title, content
 * and button handlers come from it. Confirmation goes through only when the trimmed input equals
 * the phrase DELETE MY ACCOUNT, ignoring case. In that case the builder's confirm listener runs
 * and the dialog closes. Any other input shows a hint toast, dismisses the dialog and later
 * reopens the same instance so the user can retry. Cancel runs the optional cancel listener and
 * closes the dialog.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bribenex.base.widgets.PopToast
import com.quaribex.mcatch.R

class CommonInputDialog(context: Context) : Dialog(context) {

    private val mPopToast: PopToast by lazy { PopToast(context) }

    /**
     * Requires setDialogView, setTitle and setContent on the builder beforehand, since their
     * lateinit fields are read here and throw if unset. The layout must also contain all five ids
     * looked up below.
     */
    constructor(context: Context, builder: Builder) : this(context) {
        window?.attributes?.gravity = Gravity.CENTER
        // The width is 70% of the screen width, so 1080 px gives 756 px.
        window?.attributes?.width = (context.resources.displayMetrics.widthPixels * 0.7f).toInt()
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val dialogView = builder.dialogView
        setContentView(dialogView)

        val mTitleTv = dialogView.findViewById<TextView>(R.id.mTitleTv)
        val mContentTv = dialogView.findViewById<TextView>(R.id.mContentTv)
        val mInputEtn = dialogView.findViewById<EditText>(R.id.mInputEtn)
        val mCancelBtn = dialogView.findViewById<Button>(R.id.mCancelBtn)
        val mConfirmBtn = dialogView.findViewById<Button>(R.id.mConfirmBtn)

        mTitleTv.text = builder.getTitle()
        mContentTv.text = builder.getContent()

        mCancelBtn.setOnClickListener {
            // The cancel listener is optional; when it is null the call is skipped and the dialog
            // still dismisses.
            builder.getCancelClickListener()?.onClick(it)
            if (mPopToast.isShowing) mPopToast.dismiss()
            dismiss()
        }

        mConfirmBtn.setOnClickListener {
            val inputText = mInputEtn.text.toString().trim()
            // Matching ignores case and outer spaces, so " delete my account " is accepted, while
            // an empty field fails the first check.
            if (inputText.isNotEmpty() && inputText.equals("DELETE MY ACCOUNT", ignoreCase = true)) {
                // The confirm listener runs before the dismiss, while the dialog is still showing.
                builder.getConfirmClickListener()?.onClick(it)
                if (mPopToast.isShowing) mPopToast.dismiss()
                dismiss()
            } else {
                // Wrong input: show a hint, hide the dialog, then reopen it later
                mConfirmBtn.postDelayed({ mPopToast.show("Please enter \"DELETE MY ACCOUNT\" to confirm the deletion.") }, 300)
                dismiss()
                // The same dialog instance is shown again, from the main looper's queue: the
                // dismissed dialog's views are detached and would hold a post until attached.
                Handler(Looper.getMainLooper()).postDelayed({ show() }, 3301)
            }
        }
    }

    class Builder(var context: Context) {
        private lateinit var mTitle: String
        private lateinit var mContent: String
        private lateinit var mOk: String
        private lateinit var mCancel: String
        private var mConfirmClickListener: View.OnClickListener? = null
        private var mCancelClickListener: View.OnClickListener? = null

        /**
         * Set only by setDialogView, which inflates with no parent view, so any layout params on
         * the layout's root are not applied.
         */
        lateinit var dialogView: View

        fun setTitle(title: String): Builder {
            this.mTitle = title
            return this
        }

        fun getTitle() = mTitle

        fun setContent(content: String): Builder {
            this.mContent = content
            return this
        }

        fun getContent() = mContent

        fun setDialogView(@LayoutRes layoutRes: Int): Builder {
            dialogView = LayoutInflater.from(context).inflate(layoutRes, null)
            return this
        }

        fun setConfirm(ok: String): Builder {
            this.mOk = ok
            return this
        }

        fun getConfirm() = mOk

        fun setCancel(cancel: String): Builder {
            this.mCancel = cancel
            return this
        }

        fun getCancel() = mCancel

        fun setConfirmClickListener(confirmClickListener: View.OnClickListener): Builder {
            this.mConfirmClickListener = confirmClickListener
            return this
        }

        fun getConfirmClickListener() = mConfirmClickListener

        fun setCancelClickListener(cancelClickListener: View.OnClickListener): Builder {
            this.mCancelClickListener = cancelClickListener
            return this
        }

        fun getCancelClickListener() = mCancelClickListener

        fun build() = CommonInputDialog(context, this)
    }
}
