/*
 * Presenter for a chat room screen that sends chat, profile and home service calls and hands their
 * results to the bound ChatRoomView on the main thread. Each network method first checks
 * connectivity and binds its stream to the view's lifecycle. Failures go to netException.
 * User-info lookups are subscribed on one shared single thread, and afterUserInfo queues work
 * behind them on that same thread. Payment and blacklist calls show a loading indicator and hide
 * it whether they succeed or fail.
 */
package com.quaribex.mcatch.mvp.presenter.chat

import android.annotation.SuppressLint
import com.bribenex.base.ext.netException
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.chat.ChatRoomView
import com.quaribex.mcatch.service.impl.ChatServiceImpl
import com.quaribex.mcatch.service.impl.HomeServiceImpl
import com.quaribex.mcatch.service.impl.MeServiceImpl
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.rong.imlib.model.Message
import javax.inject.Inject

class ChatRoomPresenter @Inject constructor(
) : BasePresenter<ChatRoomView>() {
    /**
     * These services are lateinit fields set by injection, so calling any method before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var chatServiceImpl: ChatServiceImpl

    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    @Inject
    lateinit var homeServiceImpl: HomeServiceImpl

    @SuppressLint("CheckResult")
    @Synchronized
    fun getUserInfoData(cuid: Int, groupId: Int, message: Message,type: Int, isScrollTopPosition: Boolean) {
        // Without a network this returns before any request is made.
        if (!checkNetWork()) return
        meServiceImpl.getUserSimpleProfileData(cuid, groupId)
            .compose(lifecycleProvider.bindToLifecycle())
            // one at a time: each answer places a history row, so they come back in the order asked
            .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The original cuid, message, type and scroll flag go back with the profile so the
                // view can match the reply to the row it asked for.
                mView.onUserInfo(cuid, it, message,type, isScrollTopPosition)
            }, {
                netException(it, mView)
            })

    }

    /** Runs block on the main thread once the user info asked for before has come back (history rows keep their order). */
    @SuppressLint("CheckResult")
    fun afterUserInfo(block: () -> Unit) {
        // The empty Completable has no work, so block runs on the main thread once the single
        // thread reaches it behind subscriptions queued earlier.
        Completable.complete().subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(block)
    }

    @SuppressLint("CheckResult")
    @Synchronized
    fun getUserOnlineStatus(uids: String) {
        if (!checkNetWork()) return
        meServiceImpl.getOnlineStatus(uids)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                // Copies the result into a mutable list before passing it to the view.
                mView.onUsersOnlineStatus(it.toMutableList())
            }, {
                netException(it, mView)
            })
    }

    @SuppressLint("CheckResult")
    fun blockUser(cuid: Int, type: String) {
        if (!checkNetWork()) return
        homeServiceImpl.userBlock(cuid, type)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                // A successful block is reported through the same callback as a report.
                mView.onReportSuccess()
            }, {
                netException(it, mView)
            })
    }

    @SuppressLint("CheckResult")
    fun googlePay(packageName:String, goodId:String, purchaseToken:String, money:String, type:Int, orderNum: String) {
        if (!checkNetWork()) return
        mView.showLoading()

        meServiceImpl.googlePay(packageName, goodId, purchaseToken, money, type, orderNum)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.paySuccess()
                mView.hideLoading()
            }, {
                // Loading is hidden on the error path as well, so a failure does not leave the
                // indicator showing.
                netException(it, mView)
                mView.hideLoading()
            })
    }

    @SuppressLint("CheckResult")
    fun blackUser(userId:String, blackUserId:String) {
        if (!checkNetWork()) return
        mView.showLoading()

        chatServiceImpl.blackUser(userId, blackUserId)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.hideLoading()
                // The server's response object is passed to the view unchanged.
                mView.blackUserSuccess(it)
            }, {
                netException(it, mView)
                mView.hideLoading()
            })
    }

}
