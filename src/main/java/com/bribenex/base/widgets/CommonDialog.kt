/*
 * A modal Android dialog that shows a message with a confirm button, plus an optional title and an
 * optional cancel button. Callers fill a Builder through chained setters, and build() passes it to
 * the two-argument constructor, which copies every field and then calls initView right away.
 * initView picks one of four layouts based on whether title and cancel are empty, fills in the
 * texts and wires the click listeners. Changing the dialog's own fields afterwards has no visible
 * effect unless initView runs again. showDialog shows the dialog only when it is not already
 * visible.
 */
package com.bribenex.base.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bribenex.base.R
import com.bribenex.base.ext.getScreenWidth

class CommonDialog : Dialog {

    /**
     * 标题
     */
    var title = ""

    /**
     * 内容
     */
    var content = ""

    /**
     * 确定text
     */
    var confirm = "ok"

    /**
     * 取消按钮
     */
    var cancel = ""

    /**
     * 是不是需要点击按钮自动消失
     */
    var needComfirm = true

    /**
     * 点击后的响应 - 构造Builder的时候获取
     */
    var confirmClick: View.OnClickListener? = null

    /**
     * Invoked before the dialog is dismissed; a tap on cancel always dismisses, whatever this
     * listener does.
     */
    var cancelClick: View.OnClickListener? = null


    /**
     * Sets no content view; only the Builder constructor calls initView.
     */
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, builder: Builder) : this(context) {
        title = builder.title
        content = builder.content
        confirm = builder.confirm
        cancel = builder.cancel
        needComfirm = builder.needComfirm
        confirmClick = builder.confirmClick
        cancelClick = builder.cancelClick
        initView()
    }

    fun initView() {
        // Layout choice, for example: title "Info" with cancel "No" gives dialog_common_has_title,
        // while an empty title and an empty cancel give dialog_common_remind. Every layout needs
        // mContentTv and mOkTv, and the two cancel layouts also need mCancelIv.
        val dialogView = when {
            title.isNotEmpty() -> {
                when {
                    cancel.isNotEmpty() -> {
                        layoutInflater.inflate(R.layout.dialog_common_has_title, null, false)
                    }
                    else -> {
                        layoutInflater.inflate(R.layout.dialog_common_has_title_no_cancel, null, false)
                    }
                }
            }
            else -> {
                when {
                    cancel.isNotEmpty() -> {
                        layoutInflater.inflate(R.layout.dialog_common_no_title, null, false)
                    }
                    else -> {
                        layoutInflater.inflate(R.layout.dialog_common_remind, null, false)
                    }
                }
            }
        }

        // The content view is as wide as the screen and centred, while the window itself wraps its
        // content.
        val customWidth = context.getScreenWidth()
        val params = FrameLayout.LayoutParams(customWidth, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.gravity = Gravity.CENTER
        }
        setContentView(dialogView, params)

        window?.apply {

            attributes?.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
            // Assigning the attributes back to the window applies the changed size and gravity.
            attributes = attributes
            // A null background drops the window's default frame, so only the inflated layout's
            // own look shows.
            setBackgroundDrawable(null)
        }

        // The no-title layouts are never searched for mTitleTv.
        if (title.isNotEmpty()) {
            dialogView.findViewById<TextView>(R.id.mTitleTv).apply {
                text = title
            }
        }
        dialogView.findViewById<TextView>(R.id.mContentTv).apply {
            text = content
        }
        // When needComfirm is false, the button only turns light grey; it can still be tapped and
        // still calls confirmClick.
        dialogView.findViewById<TextView>(R.id.mOkTv).apply {
            if (!needComfirm) {
                setTextColor(Color.LTGRAY)
            }
        }
        // With an empty cancel, the chosen layout has no cancel view, so none is looked up.
        if (this.cancel.isNotEmpty()) {
            dialogView.findViewById<TextView>(R.id.mCancelIv).apply {
                this.text = this@CommonDialog.cancel
                this.setOnClickListener {
                    cancelClick?.onClick(it)
                    dismiss()
                }
            }
        }

        dialogView.findViewById<TextView>(R.id.mOkTv).apply {
            text = confirm
            setOnClickListener {
                confirmClick?.onClick(it)
                // When needComfirm is false, the dialog stays open, and the caller has to dismiss
                // it.
                if (needComfirm) {
                    dismiss()
                }
            }
        }

    }

    fun showDialog() {
        // Prevents show from being called again on a dialog that is already visible.
        if (!isShowing) show()
    }

    /**
     * The defaults match the dialog's own defaults, so leaving title or cancel empty selects a
     * layout without that element.
     */
    class Builder(var context: Context) {
        var title = ""
        var content = ""
        var confirm = "ok"
        var cancel = ""
        var needComfirm = true
        var confirmClick: View.OnClickListener? = null
        var cancelClick: View.OnClickListener? = null


        fun setDialogTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setDialogContent(content: String): Builder {
            this.content = content
            return this
        }

        fun setDialogConfirm(confirm: String): Builder {
            this.confirm = confirm
            return this
        }

        fun setDialogCancel(cancel: String): Builder {
            this.cancel = cancel
            return this
        }

        fun setNeedConfirm(need: Boolean): Builder {
            this.needComfirm = need
            return this
        }

        fun setDialogConfirmClick(confirmClick: View.OnClickListener): Builder {
            this.confirmClick = confirmClick
            return this
        }

        fun setDialogCancelClick(cancelClick: View.OnClickListener): Builder {
            this.cancelClick = cancelClick
            return this
        }

        /**
         * Each call builds a new dialog and inflates its views again.
         */
        fun build(): CommonDialog {
            return CommonDialog(context, this)
        }

    }

}
