/*
 * Edits the user's nickname, prefilled from the "nickname" extra. On Done, the trimmed name must
 * be 4 to 20 characters long; otherwise a toast shows and the screen stays open. A valid name is
 * saved under "username" in SPUtil, posted as a sticky EventConfig with code 18, and the activity
 * closes. The delete icon clears the field.
 */
package com.quaribex.mcatch.ui.me

import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseActivity
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.widgets.PopToast
import com.quaribex.mcatch.R

import kotlinx.android.synthetic.main.activity_my_modify_name.*

import org.greenrobot.eventbus.EventBus

/**
 *
 * @Description:        个人昵称修改界面
 */
class MyModifyNameActivity : BaseActivity() {

    private val mPopToast by lazy { PopToast(this) }


    override fun resLayoutId(): Int = R.layout.activity_my_modify_name

    override fun initActivityComponent() {

    }

    override fun initView() {
        val nickName = intent.getStringExtra("nickname")
        mNameEtn.setText(nickName)
        mBottomActionBar.setRightText("Done")
        mBottomActionBar.setOnRightTextViewClickListener {
            val name = mNameEtn.text.toString().trim()
            // String length counts UTF-16 chars after trimming. For example, "abc" (3) is
            // rejected, a 20-char name is accepted and a 21-char name is rejected.
            if (name.isEmpty() || name.length < 4 || name.length > 20) {
                mPopToast.show("Please create a username between 4 - 20 characters")
                return@setOnRightTextViewClickListener
            } else {
                // The name is stored locally before the event is posted and the screen closes.
                SPUtil.putString("username", name)
                EventBus.getDefault().postSticky(EventConfig(18, name))
                finish()
            }
        }

        mNameDeleteIv.setOnClickListener {
            mNameEtn.setText("")
        }
    }

    override fun onDestroy() {
        if (mPopToast.isShowing) {
            mPopToast.dismiss()
        }
        super.onDestroy()
    }
}
