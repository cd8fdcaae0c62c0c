/*
 * Drives the chat group list screen against ChatServiceImpl and reports results to
 * ChatGroupListView. Each method returns at once when checkNetWork() is false; otherwise it shows
 * loading and subscribes to a lifecycle-bound request. Both success and error paths hide loading.
 * History and friend lists share the onChatGroupList callback, while group creation and invitation
 * report success only when the response code is 200.
 */
package com.quaribex.mcatch.mvp.presenter.chat

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.data.protocal.bean.ChatHistoryListBean
import com.quaribex.mcatch.data.protocal.bean.CreateGroupResultBean
import com.quaribex.mcatch.data.protocal.bean.DismissChatGroupResultBean
import com.quaribex.mcatch.data.protocal.entity.AddChatGroupEntity
import com.quaribex.mcatch.mvp.view.chat.ChatGroupListView
import com.quaribex.mcatch.service.impl.ChatServiceImpl
import javax.inject.Inject

class ChatGroupListPresenter @Inject constructor() : BasePresenter<ChatGroupListView>() {

    /**
     * Field-injected after construction, so calling any request method before injection completes
     * throws on this lateinit access.
     */
    @Inject
    lateinit var chatServiceImpl: ChatServiceImpl

    @SuppressLint("CheckResult")
    fun getChatHistoryList() {
        if (!checkNetWork())
            return
        getMView().showLoading()
        // bindToLifecycle ends the subscription with the lifecycle provider, so a late response is
        // not delivered to a torn-down view.
        chatServiceImpl.getChatHistoryList().compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe({
            getMView().onChatGroupList(it)
            getMView().hideLoading()
        }, {
            // Any failure is reported as code 0 with an empty message rather than going through
            // netException as the group calls do.
            getMView().onError(0, "")
            getMView().hideLoading()
        })
    }

    @SuppressLint("CheckResult")
    fun getChatFriendList() {
        if (!checkNetWork())
            return
        getMView().showLoading()
        chatServiceImpl.getChatFriendList().compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe({
            // Friend results go to the same onChatGroupList callback as history, so the view
            // cannot tell the two lists apart by callback.
            getMView().onChatGroupList(it)
            getMView().hideLoading()
        }, {
            getMView().onError(0, "")
            getMView().hideLoading()
        })
    }

    /**
     * 创建群聊
     */
    @SuppressLint("CheckResult")
    fun createChatGroup(groupName: String, uids: String, userName: String) {
        if (!checkNetWork())
            return
        getMView().showLoading()
        chatServiceImpl.createChatGroup(groupName, uids, userName).compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe({
            // Loading is hidden before the code check, so it closes on both the 200 and non-200
            // branches.
            getMView().hideLoading()
            if (it.code == 200) {
               // uids and groupName are the caller's own arguments, echoed back next to the server
               // response.
               getMView().onCreateGroupResult(it, uids,groupName)
            } else {
                getMView().onError(0, it.errorMessage)
            }
        }, {
            it.netException(getMView())
            getMView().hideLoading()
        })
    }


    /**
     * 邀请用户
     */
    @SuppressLint("CheckResult")
    fun addUserChatGroup(addChatGroupEntity: AddChatGroupEntity) {
        if (!checkNetWork())
            return
        getMView().showLoading()
        chatServiceImpl.addUserChatGroup(addChatGroupEntity).compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe({
            if (it.code == 200) {
               getMView().addUserSuccess(addChatGroupEntity.uids,addChatGroupEntity.groupId,addChatGroupEntity.groupName)
            } else {
                // The message is fixed text and ignores whatever error the response carries.
                getMView().onError(0, "Failed to add friend")
            }
            getMView().hideLoading()
        }, {
            it.netException(getMView())
            getMView().hideLoading()
        })
    }
}
