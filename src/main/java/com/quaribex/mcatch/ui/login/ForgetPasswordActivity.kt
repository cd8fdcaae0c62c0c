/*
 * Collects an email address, asks the presenter to check it for password recovery, and opens the
 * reset screen with that address once the presenter reports success. Dagger fills mPresenter in
 * initActivityComponent, and initView then hands this activity to the presenter as its view so the
 * result can reach onSuccess. The email is read from the field and trimmed both on submit and
 * again in onSuccess.
 */
package com.quaribex.mcatch.ui.login

import android.content.Intent

import com.bribenex.base.ui.activity.BaseMvpActivity
import com.quaribex.mcatch.R
import com.quaribex.mcatch.inject.component.DaggerUserForgetPwdComponent
import com.quaribex.mcatch.inject.module.UserModel
import com.quaribex.mcatch.mvp.presenter.login.ForgetPwdPresenter
import com.quaribex.mcatch.mvp.view.login.ForgetPwdView
import com.quaribex.mcatch.widget.BottomActionBar
import com.quaribex.mcatch.widget.EmailAutoCompleteTextView

class ForgetPasswordActivity : BaseMvpActivity<ForgetPwdPresenter>(), ForgetPwdView {

    override fun resLayoutId(): Int {
        return R.layout.activity_forget_password
    }

    override fun initView() {
        // Wires the presenter back to this screen; this must happen before checkEmailForget is
        // called so the presenter can call onSuccess here.
        mPresenter.mView = this
        findViewById<BottomActionBar>(R.id.mBottomActionBar).apply {
            setOnRightTextViewClickListener {
                val email =
                    this@ForgetPasswordActivity.findViewById<EmailAutoCompleteTextView>(R.id.mEmailEtn).text.toString().trim()
                // Only empty input is stopped here, and whitespace-only text counts as empty after
                // trim. No format check is made, so "abc" still goes to the presenter.
                if (email.isEmpty()) {
                    popToast.show("Please enter the correct email address")
                    return@setOnRightTextViewClickListener
                }
                mPresenter.checkEmailForget(email)
            }
        }
    }

    /**
     * Builds the component from the shared activityComponent and a new UserModel, then injects
     * this activity's fields, including mPresenter.
     */
    override fun initActivityComponent() {
        DaggerUserForgetPwdComponent.builder().activityComponent(activityComponent)
            .userModel(UserModel())
            .build().inject(this)
    }

    override fun onSuccess() {
        // The field is read again rather than reusing the submitted value, so the reset screen
        // gets whatever the field holds when the callback arrives.
        val intent = Intent(this, ResetPasswordActivity::class.java)
        intent.putExtra(
            "email", findViewById<EmailAutoCompleteTextView>(R.id.mEmailEtn)
                .text.toString().trim())
        startActivity(intent)
    }
}
