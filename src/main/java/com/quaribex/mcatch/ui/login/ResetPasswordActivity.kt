/*
 * Validates the password fields on the "Done" tap and passes them to the presenter, which reports
 * back through onResetPasswordSuccess or onResetPasswordFailed. The presence of the "email" extra
 * decides both which fields are shown and which checks run.
 */
package com.quaribex.mcatch.ui.login

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.widgets.CommonDialog
import com.quaribex.mcatch.R
import com.quaribex.mcatch.inject.component.DaggerResetPasswordActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.me.ResetPasswordPresenter
import com.quaribex.mcatch.mvp.view.me.ResetPasswordView
import com.quaribex.mcatch.widget.BottomActionBar

/**
 * Changes the password of a signed-in user, or, given the "email" of a forgotten password, sets a new
 * one for it without the current one, after local checks that the fields are filled and that the new
 * password matches its confirmation.
 */
class ResetPasswordActivity : BaseMvpActivity<ResetPasswordPresenter>(),ResetPasswordView {


    override fun initActivityComponent() {
        DaggerResetPasswordActivityComponent.builder()
            .activityComponent(activityComponent)
            .meModel(MeModel())
            .build()
            .inject(this)
    }

    override fun resLayoutId()= R.layout.activity_reset_password

    override fun initView() {

        mPresenter!!.setMView(this)

        // With an email, the current-password field is hidden, and the empty check below is
        // skipped for it.
        if (intent.hasExtra("email")) findViewById<EditText>(R.id.mOldPasswordEtn).visibility = View.GONE
        findViewById<BottomActionBar>(R.id.mBottomActionBar).setRightText("Done")
        findViewById<BottomActionBar>(R.id.mBottomActionBar).setOnRightTextViewClickListener {

            // Each value is trimmed, so a field holding only spaces counts as empty, and
            // surrounding spaces are never sent.
            var oldPassword = findViewById<EditText>(R.id.mOldPasswordEtn).text.toString().trim()
            var newPassword = findViewById<EditText>(R.id.mPasswordEtn).text.toString().trim()
            var reNewPassword = findViewById<EditText>(R.id.mRepasswordEtn).text.toString().trim()

            if(oldPassword.isEmpty() && !intent.hasExtra("email")){
                popToast.show("Please input your current password")
                return@setOnRightTextViewClickListener
            }

            if(newPassword.isEmpty()){
                popToast.show("Password must be at least 6 characters")
                return@setOnRightTextViewClickListener
            }

            // Compared after trimming, so "abc " and "abc" count as a match.
            if(newPassword!= reNewPassword){
                popToast.show("Sorry,password does not match")
                return@setOnRightTextViewClickListener
            }

            val email = intent.getStringExtra("email")

            // With the email, the new password is set for it (User/forgetPsd); without, the old
            // and new passwords change it (Me/changePsd).
            mPresenter.resetPassword(oldPassword,newPassword,email)

        }

        // Opens the separate forgotten-password flow; this screen stays on the back stack.
        findViewById<Button>(R.id.mForgetPassword).setOnClickListener {
            startActivity(Intent(this, ForgetPasswordActivity::class.java))
        }

    }

    //重置密码成功
    override fun onResetPasswordSuccess() {
        // The screen closes only when OK is tapped, not when the dialog first appears.
        CommonDialog.Builder(this)
            .setDialogContent("Your password has been successfully updated.")
            .setDialogConfirm("OK")
            .setDialogConfirmClick {
                finish()
            }.build().show()
    }

    //重置密码失败
    override fun onResetPasswordFailed(message: String?) {
        CommonDialog.Builder(this)
            .setDialogTitle("Catch Remind")
            .setDialogContent(message ?: "Change failed, Please try again later.")
            .setDialogConfirm("OK")
            .build().show()
    }
}
