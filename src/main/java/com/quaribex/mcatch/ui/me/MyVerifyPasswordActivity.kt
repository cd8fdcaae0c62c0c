/*
 * Asks the user to re-enter their password before the email can be changed. The bottom bar's right
 * action trims the typed text, rejects an empty value with a toast and otherwise hands it to the
 * presenter. The view callback onVerifySuccess then opens MyChangeEmailActivity. A link offers the
 * forgot-password flow instead.
 */
package com.quaribex.mcatch.ui.me

import android.content.Intent
import android.widget.EditText
import android.widget.TextView

import com.bribenex.base.ui.activity.BaseMvpActivity
import com.quaribex.mcatch.R
import com.quaribex.mcatch.inject.component.DaggerMyVerifyPasswordActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.me.MyVerifyPasswordPresenter
import com.quaribex.mcatch.mvp.view.me.MyVerifyPasswordView
import com.quaribex.mcatch.ui.login.ForgetPasswordActivity
import com.quaribex.mcatch.widget.BottomActionBar

class MyVerifyPasswordActivity : BaseMvpActivity<MyVerifyPasswordPresenter>(),
        MyVerifyPasswordView {
    override fun resLayoutId(): Int {
        return R.layout.activity_my_verify_password
    }

    override fun initActivityComponent() {
        DaggerMyVerifyPasswordActivityComponent.builder()
                .activityComponent(activityComponent)
                .meModel(MeModel())
                .build()
                .inject(this)
    }

    override fun initView() {
        mPresenter.setMView(this)

        findViewById<BottomActionBar>(R.id.mBottomActionBar).setOnRightTextViewClickListener {
            // Trimming means input made only of spaces counts as empty.
            val password = findViewById<EditText>(R.id.mPasswordEtn).text.toString().trim()
            // Only emptiness is checked here before the presenter is called.
            if (password.isEmpty()) {
                popToast.show("Password is at least 6 characters long")
                return@setOnRightTextViewClickListener
            }
            mPresenter.verifyPassword(password)
        }

       // Lets a user who cannot recall the password leave for ForgetPasswordActivity.
       findViewById<TextView>(R.id.mForgetPassword).setOnClickListener {
            startActivity(Intent(this, ForgetPasswordActivity::class.java))
        }

    }

    override fun onVerifySuccess() {
        startActivity(Intent(this, MyChangeEmailActivity::class.java))
    }
}
