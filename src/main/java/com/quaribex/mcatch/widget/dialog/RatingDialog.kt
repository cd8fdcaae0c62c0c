/*
 * Shows a centered dialog asking for a star rating, then sends the user either to the app's store
 * page or to the feedback screen, and records that the prompt was answered. The rating bar
 * listener reveals the OK button and relabels it using the same threshold of 4 that the OK handler
 * uses to pick the destination. Builder supplies the OK listener, which the secondary constructor
 * copies after init has already wired the views.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RatingBar

import com.bribenex.base.utils.ToastUtils
import com.orhanobut.hawk.Hawk
import com.quaribex.mcatch.Constants.CatchCache
import com.quaribex.mcatch.R
import com.quaribex.mcatch.ui.me.FeedbackActivity

class RatingDialog(context: Context) : Dialog(context) {
    var okClickListener:View.OnClickListener? = null

    constructor(context: Context, builder: Builder) : this(context) {
        this.okClickListener = builder.getOkClickListener()
    }

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_rating, null)
        // Taps outside the dialog do not close it.
        this.setCanceledOnTouchOutside(false)
        this.setContentView(view)

        val window = this.window
        val params = window?.attributes
        params?.gravity = Gravity.CENTER

        val lp = this.window?.attributes
        lp?.width = context.resources.displayMetrics.widthPixels

        val mOkBtn = view.findViewById<Button>(R.id.mOkBtn)
        val mCancelBtn = view.findViewById<Button>(R.id.mCancelBtn)
        val mRatingbar = view.findViewById<RatingBar>(R.id.mRatingbar)

        // Nothing happens unless okClickListener is set. The caller's listener runs first, before
        // navigation, the stored flag and dismiss().
        mOkBtn.setOnClickListener { v ->
            if (okClickListener != null){
                okClickListener!!.onClick(v)

                // Same threshold as the button label: a rating of 4.0 opens the store page, while
                // 3.5 opens feedback.
                if (mRatingbar.rating >= 4) {
                    val appName = "com.catch.fwbhookupapp"
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appName")
                    // resolveActivity checks that some app handles ACTION_VIEW, showing a toast
                    // instead of calling startActivity when none does.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    } else {
                        ToastUtils.showToast("You don't have an app market installed, not even a browser!")
                    }
                } else {
                    val personalProfileBean = CatchCache.personalProfileBean
                    val intent = Intent(context, FeedbackActivity::class.java)
                    intent.putExtra("username", personalProfileBean.nickname)
                    intent.putExtra("email", personalProfileBean.email)
                    context.startActivity(intent)
                }

                // Hawk.put needs an initialized Hawk, so it is built here if nothing has built it
                // yet.
                if (!Hawk.isBuilt()){
                    Hawk.init(context).build()
                }

                Hawk.put("com.catch.have" + ".rate" + ".app.in.chat", true)

                dismiss()
            }
        }

        // Cancel closes the dialog without calling the listener or writing the flag.
        mCancelBtn.setOnClickListener { this.dismiss() }

        mRatingbar.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                    mOkBtn.visibility = View.VISIBLE
                    if (rating >= 4) {
                        mOkBtn.text="Rate on Play Store"
                    } else {
                        mOkBtn.text="Send Feedback"
                    }
                }
    }

    open class Builder(var context: Context) {
        private var okClickListener: View.OnClickListener? = null

        /**
         * Throws if setOkClickListener was not called, so builder() requires it first.
         */
        fun getOkClickListener(): View.OnClickListener {
            return okClickListener!!
        }

        fun setOkClickListener(okClickListener: View.OnClickListener): Builder {
            this.okClickListener = okClickListener
            return this
        }

        fun builder(): RatingDialog {
            return RatingDialog(context,  this)
        }
    }
}
