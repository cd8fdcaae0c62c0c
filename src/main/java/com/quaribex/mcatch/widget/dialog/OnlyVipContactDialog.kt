/*
 * Centered popup showing a title, a content text and a single OK action, filled from a Builder.
 * Callers set all four Builder values and call build(), which runs the secondary constructor. That
 * constructor copies the values into this popup's fields and only then calls initView(), so the
 * texts get bound. showPop() displays it. The close icon dismisses, and OK calls the stored
 * listener before dismissing.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quaribex.mcatch.R

class OnlyVipContactDialog : BasePopWindow {

    constructor(context: Context) : super(context, R.layout.dialog_only_vip_contact,
            R.style.center_scale_animation_pop)

    var mTitle: String? = null
    var mContent: String? = null
    var mOk: String? = null
    var mOkClickListener: View.OnClickListener? = null
    private var mInflater: LayoutInflater? = null

    /**
     * Delegates to the layout-only constructor first. The fields must be set before initView(),
     * because initView(context, view) reads them only once when filling the TextViews; later
     * changes to mTitle and the others are not shown.
     */
    constructor(context: Context, builder: OnlyVipContactDialog.Builder) : this(context) {
        mTitle = builder.getTitle()
        mContent = builder.getContent()
        mOk = builder.getOk()
        mOkClickListener = builder.getOkClickListener()
        initView()
    }

    override fun initView(context: Context, view: View) {
        val mTitleTv: TextView = view.findViewById(R.id.mTitleTv)
        val mContentTv: TextView = view.findViewById(R.id.mContentTv)
        val mOkTv: TextView = view.findViewById(R.id.mOkTv)
        val mCloseIv: ImageView = view.findViewById(R.id.mCloseIv)


        mTitleTv.text = mTitle
        mContentTv.text = mContent
        mOkTv.text = mOk


        mCloseIv.setOnClickListener { dismiss() }
        // it is the clicked OK TextView, which is handed to the caller's listener.
        mOkTv.setOnClickListener {
            mOkClickListener?.onClick(it)
            dismiss()
        }

    }

    fun showPop(activity: Activity, view: View) {
        setBackgroundAlpha(activity, 0.5f)
        showAtLocation(view, Gravity.CENTER, 0, 0)

    }

    class Builder(var context: Context) {

        private var mTitle: String? = null
        private var mContent: String? = null
        private var mOk: String? = null
        private var mOkClickListener: View.OnClickListener? = null

        fun setTitle(mTitle: String): Builder {
            this.mTitle = mTitle
            return this
        }

        /**
         * Every getter uses !!, so build() throws NullPointerException unless setTitle,
         * setContent, setOk and setOkClickListener were all called.
         */
        fun getTitle(): String {
            return mTitle!!
        }

        fun setContent(mContent: String): Builder {
            this.mContent= mContent
            return this
        }

        fun getContent(): String {
            return mContent!!
        }

        fun setOk(mOk: String): Builder {
            this.mOk= mOk
            return this
        }

        fun getOk(): String {
            return mOk!!
        }

        fun setOkClickListener(mOkClickListener: View.OnClickListener): Builder {
            this .mOkClickListener = mOkClickListener
            return this
        }

        fun getOkClickListener(): View.OnClickListener {
            return mOkClickListener!!
        }


        fun build(): OnlyVipContactDialog {
            return OnlyVipContactDialog(context, this)
        }
    }
}
