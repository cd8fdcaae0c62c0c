/*
 * Shows a bottom-sliding popup pairing two avatars: the matched user's photo passed to setData()
 * and the current user's avatar read from SPUtil. Construction wires the views. Callers then call
 * setData() and register an OnChatClickListener. The chat button closes the popup and delivers
 * that callback shortly after, while the close icon only dismisses.
 */
package com.quaribex.mcatch.widget.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.bribenex.base.utils.SPUtil
import com.quaribex.mcatch.R

class MatchUserPop(context: Context) : BasePopWindow(context, R.layout.pop_match_user, R.style.bottom_translate_animation) {

    /**
     * Declared above the init block: Kotlin runs initializers and init blocks in source order, so
     * these nulls are set before initView() runs rather than after it.
     */
    private var mMatchOneSdv: SimpleDraweeView? = null
    private var mMatchTwoSdv: SimpleDraweeView? = null
    private var mLoveIv: ImageView? = null
    private var mChatNowBtn: Button? = null
    private var mCloseIv: ImageView? = null

    init {
        initView()
    }

    override fun initView(context: Context, view: View) {
        super.initView(context, view)
        mMatchOneSdv = view.findViewById(R.id.mMatchOneSdv)
        mMatchTwoSdv = view.findViewById(R.id.mMatchTwoSdv)
        mLoveIv = view.findViewById(R.id.mLoveIv)
        mChatNowBtn = view.findViewById(R.id.mChatNowBtn)
        mCloseIv = view.findViewById(R.id.mCloseIv)

        mChatNowBtn?.setOnClickListener {
            // Posted while the button is still attached, before dismiss(). The listener is read
            // when the runnable fires about 300 ms later, so it runs after the popup starts
            // closing.
            mChatNowBtn?.postDelayed({
                onChatClickListener?.onClick()
            }, 300)
            dismiss()
        }

        mCloseIv?.setOnClickListener {
            dismiss()
        }
    }

    fun setData(photo: String) {
        mMatchOneSdv?.setImageURI(photo)
        mMatchTwoSdv?.setImageURI(SPUtil.getString("useravatar", ""))
    }


    private var onChatClickListener: OnChatClickListener? = null

    interface OnChatClickListener {
        fun onClick()
    }

    fun setOnClickListener(onChatClickListener: OnChatClickListener) {
        this.onChatClickListener = onChatClickListener
    }
    
}
