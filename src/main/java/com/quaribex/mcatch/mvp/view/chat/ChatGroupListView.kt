package com.quaribex.mcatch.mvp.view.chat

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.ChatHistoryListBean
import com.quaribex.mcatch.data.protocal.bean.CreateGroupResultBean

/**
 * Declares the callbacks for listing chat groups, creating a group and adding users to it.
 */
interface ChatGroupListView : BaseView {

    fun onChatGroupList(chatHistoryListBeans: List<ChatHistoryListBean>)
    /**
     * Hands back the ids string and group name next to the result, so the implementer can use them
     * without keeping its own copy.
     */
    fun onCreateGroupResult(createGroupResultBean: CreateGroupResultBean, ids: String, groupName: String)
    fun addUserSuccess(ids: String, groupId: Int, groupName: String)
}
