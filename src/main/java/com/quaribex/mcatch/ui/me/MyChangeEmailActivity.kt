/*
 * Lets the user submit a new email address through MyChangeEmailPresenter and then sends them back
 * to login. The send action only rejects a blank field. When changeEmailSuccess is called, a
 * dialog appears whose confirm button opens LoginActivity and then asks AppManager to finish all
 * activities.
 */
package com.quaribex.mcatch.ui.me

import android.content.Intent

import com.bribenex.base.common.AppManager
import com.bribenex.base.ext.getDp
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.widgets.CommonDialog
import com.quaribex.mcatch.R
import com.quaribex.mcatch.inject.component.DaggerMyChangeEmailComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.me.MyChangeEmailPresenter
import com.quaribex.mcatch.mvp.view.me.MyChangeEmailView
import com.quaribex.mcatch.ui.login.LoginActivity

import kotlinx.android.synthetic.main.activity_my_change_email.*

class MyChangeEmailActivity: BaseMvpActivity<MyChangeEmailPresenter>(), MyChangeEmailView {
    override fun resLayoutId(): Int = R.layout.activity_my_change_email

    override fun initActivityComponent() {
        DaggerMyChangeEmailComponent
                .builder()
                .activityComponent(activityComponent)
                .meModel(MeModel())
                .build()
                .inject(this)
    }

    override fun initView() {
        mPresenter.mView = this
        // getDp turns 10 dp into pixels as a float, which is truncated here, so the drop-down list
        // opens slightly below the field.
        mEmailEtn.dropDownVerticalOffset = getDp(10).toInt()
        mBottomActionBar.setOnRightTextViewClickListener {
            val email = mEmailEtn.text.toString().trim()
            // Whitespace-only input trims to empty, so it is stopped here with a toast.
            if (email.isEmpty()) {
                popToast.show("Please enter correct email address!")
                return@setOnRightTextViewClickListener
            }
            mPresenter.changeEmail(email)
        }
    }

    override fun changeEmailSuccess() {
        CommonDialog.Builder(this)
                .setDialogContent("Change email success")
                .setDialogConfirm("Confirm")
                .setDialogConfirmClick {
                    // The login screen is started before AppManager clears the activity stack.
                    startActivity(Intent(this, LoginActivity::class.java))
                    AppManager.getInstance().finishAllActivity()
                }
                .build()
                .showDialog()
    }
}
