/*
 * Runs the chat-group actions for a ChatGroupNumberView. Each method first calls checkNetWork and
 * stops without notifying the view if it returns false. Otherwise it calls ChatServiceImpl or
 * MeServiceImpl, binds the stream to lifecycleProvider and routes the result to the view. The two
 * queries pass the response straight through. The add, rename, dismiss and quit methods count only
 * code 200 as success and otherwise call onError(0, message). Rename, dismiss and quit wrap the
 * request in showLoading/hideLoading, and stream errors go to netException with the view.
 */
package com.quaribex.mcatch.mvp.presenter.chat

import android.annotation.SuppressLint

import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.data.protocal.entity.AddChatGroupEntity
import com.quaribex.mcatch.mvp.view.chat.ChatGroupNumberView
import com.quaribex.mcatch.service.impl.ChatServiceImpl
import com.quaribex.mcatch.service.impl.MeServiceImpl

import javax.inject.Inject

class ChatGroupDataPresenter @Inject constructor(): BasePresenter<ChatGroupNumberView>() {

    /**
     * Both services are lateinit, so calling any method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var chatServiceImpl: ChatServiceImpl

    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    @SuppressLint("CheckResult")
    fun queryChatGroupIds(groupId : Int){
        // A false network check returns silently, so the view gets no callback and no error.
        if (!checkNetWork()) return
        // No loading indicator is shown for this query, and bindToLifecycle ends the subscription
        // with the bound lifecycle.
        chatServiceImpl.queryChatGroupNumber(groupId).compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe(
            {
                mView.onQueryChatGroupNumber(it)
            },{
                it.netException(mView)
            }
        )
    }

    @SuppressLint("CheckResult")
    fun getPersonalSimpleProfileData(cuid: Int , groupId: Int) {
        if (!checkNetWork()) return
        meServiceImpl.getUserSimpleProfileData(cuid, groupId).compose(lifecycleProvider.bindToLifecycle()).ioToUI()
            .subscribe(
                {
                    // The view gets the profile together with the cuid it was requested for, but
                    // groupId is not passed back.
                    mView.onChatGroupSimpleProfile(it, cuid)
                },
                {
                    it.netException(mView)
                }
            )
    }

    @SuppressLint("CheckResult")
    fun addUserChatGroup(addChatGroupEntity: AddChatGroupEntity) {
        if (!checkNetWork()) return
        chatServiceImpl.addUserChatGroup(addChatGroupEntity).compose(lifecycleProvider.bindToLifecycle()).ioToUI()
            .subscribe(

                {
                    // Only an exact 200 counts as success; any other code, for example 500,
                    // reaches onError with code 0 and a fixed message.
                    if(it.code==200)
                        mView.addUserSuccess("Successfully to add friend")
                    else
                        mView.onError(0,"Failed to add friend")
                },

                {
                    it.netException(mView)
                }
            )
    }

    @SuppressLint("CheckResult")
    fun changeGroupName(groupId:Int,groupName:String,uids:String,userName:String){
        if(!checkNetWork()) return
        // hideLoading is called in both the success and error branches, so the indicator is
        // cleared either way.
        mView.showLoading()
        chatServiceImpl.changeChatGroup(groupId,groupName,uids,userName).compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe(

            {
                mView.hideLoading()

                if(it.code==200){
                    // The view receives the groupName that was sent in the request, not a value
                    // read from the response.
                    mView.changeGroupNameSuccess("Modification success",groupName)
                }else{
                    mView.onError(0,"Modification failed")
                }

            },{
                it.netException(mView)
                mView.hideLoading()
            }



        )
    }

    @SuppressLint("CheckResult")
    fun dismissGroup(groupId:Int,userName:String){
        if (!checkNetWork()) return
        // Loading is shown only after the network check passes, so an early return leaves no
        // indicator to clear.
        mView.showLoading()
        chatServiceImpl.dismissChatGroup(groupId,userName).compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe(
            {
                mView.hideLoading()
                // The same rule applies here: only code 200 is success, and any other code goes to
                // onError with 0.
                if(it.code==200){
                    mView.dismissGroupSuccess("Successfully disbanded the group")
                }else{
                    mView.onError(0,"Failed to disband the group")
                }
            },{
                mView.hideLoading()
                it.netException(mView)
            }
        )
    }


    @SuppressLint("CheckResult")
    fun quitGroup(groupId:Int,uids:String,userNames:String,userName:String){

        if (!checkNetWork()) return
        mView.showLoading()

        chatServiceImpl.quitGroup(groupId,uids,userNames,userName).compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe(

            {
                // On success, hideLoading runs before the view is told the outcome, so the
                // indicator is gone when either callback fires.
                mView.hideLoading()
                if(it.code==200){
                    mView.quitGroupSuccess("Quit group successfully ")
                }else{
                    mView.onError(0,"Group exit failed")
                }
            },{
                it.netException(mView)
                mView.hideLoading()
            }



        )
    }

}
