/*
 * Each request calls checkNetWork first and returns before sending anything when it fails. Each
 * stream is tied to lifecycleProvider, and errors go to netException with the view. mView must be
 * set before a call; MainActivity sets it before asking for the unread count and the chat token.
 */
package com.quaribex.mcatch.mvp.presenter.me

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.me.BroseUnreadView
import com.quaribex.mcatch.service.impl.ChatServiceImpl
import com.quaribex.mcatch.service.impl.MeServiceImpl
import com.quaribex.mcatch.service.impl.UserServiceImpl
import javax.inject.Inject

/**
 * Presenter of the home screen: unread footprints, the chat token and the start-up touch.
 */
class BroseUnreadPresenter @Inject constructor() : BasePresenter<BroseUnreadView>() {
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    @Inject
    lateinit var chatServiceImpl: ChatServiceImpl

    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    @SuppressLint("CheckResult")
    fun getUnread() {
        if (!checkNetWork()) return
        // The unread count goes to the view's getUnread, which MainActivity stores and shows on
        // the history tab.
        userServiceImpl.getUnreadFoot().compose(lifecycleProvider.bindToLifecycle()).ioToUI()
            .subscribe({ mView.getUnread(it) }, { netException(it, mView) })
    }

    @SuppressLint("CheckResult")
    fun getRongToken(uid: String, name: String, portraitUri: String) {
        if (!checkNetWork()) return
        chatServiceImpl.getRongToken(uid, name, portraitUri).compose(lifecycleProvider.bindToLifecycle()).ioToUI()
            .subscribe({ mView.onRongToken(it) }, { netException(it, mView) })
    }

    /** Tells the server the user is back; the answer carries nothing. */
    @SuppressLint("CheckResult")
    fun touchServer() {
        if (!checkNetWork()) return
        // Success is ignored; only a failure reaches the view.
        meServiceImpl.touchServer().compose(lifecycleProvider.bindToLifecycle()).ioToUI()
            .subscribe({}, { netException(it, mView) })
    }
}
