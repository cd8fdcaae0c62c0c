/*
 * Loads one page of match users through ChatServiceImpl and passes it to ChatMatchUserView,
 * returning early when checkNetWork() fails and surfacing request errors through netException.
 */
package com.quaribex.mcatch.mvp.presenter.chat

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.data.protocal.bean.MatchUserBean
import com.quaribex.mcatch.mvp.view.chat.ChatMatchUserView
import com.quaribex.mcatch.service.impl.ChatServiceImpl
import javax.inject.Inject

class ChatMatchUserPresenter @Inject constructor() : BasePresenter<ChatMatchUserView>() {

    @Inject
    lateinit var chatServiceImpl: ChatServiceImpl


    @SuppressLint("CheckResult")
    fun getChatMatchUserList(page: String, isShowDialog: Boolean) {
        if (!checkNetWork())
            return

        // The same isShowDialog flag gates both showing and hiding, so a call with false leaves
        // any loading state untouched.
        if (isShowDialog) {
            getMView().showLoading()
        }
        // page is passed to the service unchanged as a String.
        chatServiceImpl.getMatchUserListData(page).compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe({
            getMView().onMatchUserList(it)
            if (isShowDialog) {
                getMView().hideLoading()
            }
        }, {
            it.netException(getMView())
            if (isShowDialog) {
                getMView().hideLoading()
            }
        })
    }
}
