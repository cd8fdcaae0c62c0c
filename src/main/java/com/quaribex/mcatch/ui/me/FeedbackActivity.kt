/*
 * Collects a feedback message and a contact email and hands them to FeedbackPresenter, which
 * reports back through onFeedbackSuccess. initView fills the username label and the email field
 * from the launching intent, then wires the listeners in initClick. The character counter, the
 * clear icon and the send action all read the same content field. On success a dialog is shown,
 * and its confirm button closes the screen.
 */
package com.quaribex.mcatch.ui.me

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.widgets.CommonDialog
import com.quaribex.mcatch.R
import com.quaribex.mcatch.inject.component.DaggerFeedbackActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.me.FeedbackPresenter
import com.quaribex.mcatch.mvp.view.me.FeedbackView

import kotlinx.android.synthetic.main.activity_feedback.*

class FeedbackActivity: BaseMvpActivity<FeedbackPresenter>(), FeedbackView {
    override fun resLayoutId(): Int = R.layout.activity_feedback

    override fun initActivityComponent() {
        DaggerFeedbackActivityComponent
                .builder()
                .activityComponent(activityComponent)
                .meModel(MeModel())
                .build()
                .inject(this)
    }

    override fun initView() {
        // The presenter's view is set before any listener can start a request, so the presenter's
        // callback has a target.
        mPresenter.mView = this
        // Missing extras fall back to empty text. The email stays editable, while the username is
        // only displayed.
        val username = intent.getStringExtra("username") ?: ""
        val email = intent.getStringExtra("email") ?: ""
        mUsernameTv.text = username
        mEmailEtn.setText(email)
        mBottomActionBar.setRightText("Send")
        initClick()
    }

    fun initClick() {
        // The close icon clears the feedback content field, whose focus and text also decide
        // the icon's visibility.
        mCloseIv.setOnClickListener {
            // Clearing the text also fires onTextChanged, so the counter drops to 0/500.
            mFeedbackContentEtn.setText("")
        }
        mFeedbackContentEtn.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the current length; for example, typing "hello" shows 5/500.
                mMarkNumTv.text = "${s?.length}/500"
            }

        })
        // Visibility is decided only when focus changes. Gaining focus with "  " keeps the icon
        // gone, while gaining it with "abc" shows it.
        mFeedbackContentEtn.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && mFeedbackContentEtn.text.toString().trim().isNotEmpty()) {
                mCloseIv.visibility = View.VISIBLE
            } else {
                mCloseIv.visibility = View.GONE
            }
        }
        mBottomActionBar.setOnRightTextViewClickListener {
            // Both values are trimmed before they are checked and sent. Email is checked first, so
            // with both fields empty only the email toast appears.
            val email = mEmailEtn.text.toString().trim()
            val content = mFeedbackContentEtn.text.toString().trim()
            if (email.isEmpty()) {
                popToast.show("Please enter correct email address")
                return@setOnRightTextViewClickListener
            }
            if (content.isEmpty()) {
                popToast.show("Please describe the problem you are experiencing")
                return@setOnRightTextViewClickListener
            }
            mPresenter.feedback(email, content)
        }
    }

    override fun onFeedbackSuccess() {
        CommonDialog.Builder(this).setDialogTitle("Thanks")
                .setDialogContent("We have received your feedback.")
                .setDialogConfirm("OK")
                .setDialogConfirmClick {
                    finish()
                }
                .build().showDialog()
    }
}
