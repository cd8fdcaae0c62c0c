/*
 * Offers Facebook and Twitter share buttons in a bottom pop-up and builds the link from the cid
 * and categoryName that showPop stores just before showing. Both click handlers compute the same
 * URL, hand it to the matching share manager and dismiss. With an empty cid they share the app's
 * general page instead of a listing page.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.bribenex.base.utils.AnimationUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.listener.FacebookShareManager
import com.quaribex.mcatch.listener.TwitterShareManager

class SharePopWindow : BasePopWindow {

    var mShareFacebookIv: ImageView? = null
    var mShareTwitterIv: ImageView? = null
    var mCloseIv: ImageView? = null

    /**
     * Both default to empty, so a click before showPop shares the general page.
     */
    var cid: String = ""
    var categoryName: String = ""

    constructor(context: Context) : super(context, R.layout.layout_share_popwindow, null) {
        initView()
    }

    override fun initView(context: Context, view: View) {
        super.initView(context, view)
        mShareFacebookIv = view.findViewById(R.id.mShareFacebookIv)
        mShareTwitterIv = view.findViewById(R.id.mShareTwitterIv)
        mCloseIv = view.findViewById(R.id.mCloseIv)

        mShareFacebookIv?.setOnClickListener {
            val builder = StringBuilder()
            if (cid.isEmpty()) {
                builder.append("https://www.app-share.example/")
                builder.append("share_app.html")
            } else {
                builder.append("https://www.app-share.example/")
                builder.append("ads/")
                builder.append(categoryName.replace(" ", "_"))
                builder.append("/${cid}.html")
            }

            val shareUrl = builder.toString()

            FacebookShareManager.getInstance().shareBook(shareUrl)
            dismiss()
        }

        mShareTwitterIv?.setOnClickListener {
            val builder = StringBuilder()
            if (cid.isEmpty()) {
                builder.append("https://www.app-share.example/")
                builder.append("share_app.html")
            } else {
                builder.append("https://www.app-share.example/")
                builder.append("ads/")
                builder.append(categoryName.replace(" ", "_"))
                builder.append("/${cid}.html")
            }

            val shareUrl = builder.toString()
            // Twitter sharing needs an Activity, so the pop's context must be one or the cast
            // throws.
            TwitterShareManager.getInstance().shareTwitter(shareUrl, context as Activity)
            dismiss()
        }

        mCloseIv?.setOnClickListener {
            dismiss()
        }
    }

    fun showPop(activity: Activity, view: View, cid: String, categoryName: String) {
        this.cid = cid
        this.categoryName = categoryName

        setBackgroundAlpha(activity, 0.5f)
        // The non-null assertions rely on initView having found these views before showPop runs.
        AnimationUtils.jumpAnim(mShareFacebookIv!!)
        AnimationUtils.jumpAnim(mShareTwitterIv!!)
        AnimationUtils.jumpAnim(mCloseIv!!)
        // Anchored to the bottom of the window that holds view, with no offset.
        showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }
}
