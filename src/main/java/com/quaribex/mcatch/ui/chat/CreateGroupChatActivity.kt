/*
 * Activity that only supplies the activity_create_group_chat layout to BaseActivity, while its
 * component and view setup hooks do nothing.
 */
package com.quaribex.mcatch.ui.chat

import com.bribenex.base.ui.activity.BaseActivity
import com.quaribex.mcatch.R

class CreateGroupChatActivity : BaseActivity() {


    override fun resLayoutId(): Int {
        return R.layout.activity_create_group_chat
    }

    override fun initActivityComponent() {

    }

    override fun initView() {

    }
}
