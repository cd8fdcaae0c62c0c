/*
 * Centered dialog with an icon, a title, content text and two buttons, all filled from a Builder.
 * The Builder's setters record values, and builder() passes the Builder to the secondary
 * constructor. That constructor copies every value through the getters and only then calls
 * initView to inflate and bind the layout. The primary constructor alone never inflates anything.
 * Ok and cancel run their listener and then dismiss, while the close icon dismisses directly.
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
import androidx.annotation.DrawableRes
import com.quaribex.mcatch.R

class FreezeAdsAccountDialog(context: Context): Dialog(context) {

    private var title: String? = null
    private var content: String? = null
    private var ok: String? = null
    private var cancel: String? = null
    @DrawableRes private var icon: Int? = null

    private var okClickListener: View.OnClickListener? = null
    private var cancelClickListener: View.OnClickListener? = null

    /**
     * Each getter uses !!, so every setter on the Builder must already have been called. Otherwise
     * this throws NullPointerException before any view exists.
     */
    constructor(context: Context, builder: Builder) : this(context) {
        title = builder.getTitle()
        content = builder.getContent()
        ok = builder.getOk()
        cancel = builder.getCancel()
        icon = builder.getIcon()
        okClickListener = builder.getOkClickListener()
        cancelClickListener = builder.getCancelClickListener()
        initView()
    }

    fun initView() {
        val dialogView = LayoutInflater
            .from(this.context).inflate(R.layout.dialog_freeze_ads_account, null)
        setContentView(dialogView)
        window?.attributes?.gravity = Gravity.CENTER
        // The window is sized to the full display width in pixels, and the null background removes
        // the window's default drawable.
        window?.attributes?.width = this.context.resources.displayMetrics.widthPixels
        window?.setBackgroundDrawable(null)

        // 控件
        val titleTv: TextView = dialogView.findViewById(R.id.mTitleTv)
        val contentTv: TextView = dialogView.findViewById(R.id.mContentTv)
        val okBtn: Button = dialogView.findViewById(R.id.mOkBtn)
        val cancelBtn: Button = dialogView.findViewById(R.id.mCancelBtn)
        val topIconIv: ImageView = dialogView.findViewById(R.id.mTopIconIv)
        val closeIv: ImageView = dialogView.findViewById(R.id.mCloseIv)
        // These null checks keep the layout's own text and icon when a value is missing. Through
        // the Builder none of them can be null, since its getters would already have thrown.
        title?.apply {
            titleTv.text = this
        }
        content?.apply {
            contentTv.text = this
        }
        ok?.apply {
            okBtn.text = this
        }
        cancel?.apply {
            cancelBtn.text = this
        }
        icon?.apply {
            topIconIv.setImageResource(this)
        }

        // A click with no listener does nothing, not even dismiss, so the dialog stays open. When
        // a listener is set, it runs before dismiss.
        okBtn.setOnClickListener { v ->
            okClickListener?.let {
                it.onClick(v)
                this.dismiss()
            }
        }
        cancelBtn.setOnClickListener { v ->
            cancelClickListener?.let {
                it.onClick(v)
                this.dismiss()
            }
        }
        // The close icon needs no listener and always dismisses.
        closeIv.setOnClickListener { this.dismiss() }
    }

    /**
     * Stores optional values, but every getter asserts non-null, which makes all seven setters
     * required before builder().
     */
    open class Builder(var context: Context) {
        private var title: String? = null
        private var content: String? = null
        private var ok: String? = null
        private var cancel: String? = null

        @DrawableRes private var icon: Int? = null

        private var okClickListener: View.OnClickListener? = null
        private var cancelClickListener: View.OnClickListener? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun getTitle(): String {
            return title!!
        }

        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        fun getContent(): String {
            return content!!
        }

        fun setOk(ok: String): Builder {
            this.ok = ok
            return this
        }

        fun getOk(): String {
            return ok!!
        }

        fun setCancel(cancel: String): Builder {
            this.cancel = cancel
            return this
        }

        fun getCancel(): String {
            return cancel!!
        }

        fun setTitleIcon(@DrawableRes icon:Int): Builder {
            this.icon = icon
            return this
        }

        fun getIcon(): Int {
            return icon!!
        }

        fun setOkClickListener(okClickListener: View.OnClickListener): Builder {
            this.okClickListener = okClickListener
            return this
        }

        fun getOkClickListener(): View.OnClickListener {
            return okClickListener!!
        }

        fun setCancelClickListener(cancelClickListener: View.OnClickListener): Builder {
            this.cancelClickListener = cancelClickListener
            return this
        }

        fun getCancelClickListener(): View.OnClickListener {
            return cancelClickListener!!
        }

        /**
         * It hands this Builder to the secondary constructor, which reads it once. Later setter
         * calls therefore do not affect the returned dialog.
         */
        fun builder(): FreezeAdsAccountDialog {
            return FreezeAdsAccountDialog(this.context, this)
        }
    }
}
