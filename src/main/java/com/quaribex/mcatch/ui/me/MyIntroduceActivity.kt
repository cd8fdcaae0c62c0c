/*
 * Lets the user edit a profile introduction, prefilled from the "introduce" intent extra. On Done,
 * the trimmed text is checked: an empty result shows a toast and keeps the screen open. Otherwise
 * the text is posted as a sticky EventConfig with code 19 and the activity closes.
 */
package com.quaribex.mcatch.ui.me

import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseActivity
import com.bribenex.base.widgets.PopToast
import com.quaribex.mcatch.R

import kotlinx.android.synthetic.main.activity_my_introduce.*

import org.greenrobot.eventbus.EventBus

/**
 *
 * @Description:       个人资料介绍
 */

class MyIntroduceActivity : BaseActivity() {

    /**
     * Created lazily on first use. Note that onDestroy reads isShowing, which creates the toast
     * even if it was never shown.
     */
    private val mPopToast by lazy { PopToast(this) }

    override fun resLayoutId(): Int = R.layout.activity_my_introduce

    override fun initActivityComponent() {
    }

    override fun initView() {
        val introduce = intent.getStringExtra("introduce")
        // A missing extra gives null, which is shown as an empty field.
        mIntroduceEtn.setText(introduce ?: "")
        mBottomActionBar.setRightText("Done")
        mBottomActionBar.setOnRightTextViewClickListener {
            val introduce = mIntroduceEtn.text.toString().trim()
            if (introduce.isEmpty()) {
                mPopToast.show("Please tell others more about yourself")
                return@setOnRightTextViewClickListener
            } else {
                // A sticky post is kept by EventBus, so a subscriber that registers after this
                // activity finishes still receives the text.
                EventBus.getDefault().postSticky(EventConfig(19, introduce))
                finish()
            }
        }
    }

    override fun onDestroy() {
        if (mPopToast.isShowing) {
            mPopToast.dismiss()
        }
        super.onDestroy()
    }
}
