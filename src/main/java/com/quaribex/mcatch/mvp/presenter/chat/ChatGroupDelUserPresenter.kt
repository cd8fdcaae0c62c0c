/*
 * Kicks members out of a chat group. After the network check it shows loading, calls
 * kickOutGroupChat and reports to ChatDelGroupUserView. Only code 200 counts as success, and
 * loading is cleared on both outcomes.
 */
package com.quaribex.mcatch.mvp.presenter.chat

import android.annotation.SuppressLint

import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.chat.ChatDelGroupUserView
import com.quaribex.mcatch.service.impl.ChatServiceImpl

import javax.inject.Inject

class ChatGroupDelUserPresenter @Inject
constructor() : BasePresenter<ChatDelGroupUserView>() {

    @Inject
    lateinit var chatServiceImpl: ChatServiceImpl

    @SuppressLint("CheckResult")
    fun getGroupNumber(groupId : Int, userNames : String, uids : String, userName: String){

        if (!checkNetWork()) return
        mView.showLoading()

        chatServiceImpl.kickOutGroupChat(groupId,userNames,uids,userName).compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe(

            {
                if (it.code==200){
                    mView.onDelSuccess()
                }else{
                    mView.onError(0,"Failed to kick out of the group")
                }
                // Here hideLoading runs after onDelSuccess or onError, so the view is still
                // loading while those callbacks run.
                mView.hideLoading()
            },


            {
                it.netException(mView)
                mView.hideLoading()
            }
        )

    }


}
