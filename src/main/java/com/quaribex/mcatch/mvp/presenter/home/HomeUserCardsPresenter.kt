/*
 * Presenter for the home card screen. Every public method first calls checkNetWork and returns
 * silently with no view callback if it fails. Otherwise it starts a request on one of the injected
 * services, ties that stream to lifecycleProvider so it ends with the screen, and switches threads
 * with ioToUI. It then reports the result to mView. When a method shows the loading dialog, it
 * hides it again on both success and error. Errors go to netException, except in setIndexLike,
 * which drops them.
 */
package com.quaribex.mcatch.mvp.presenter.home

import android.annotation.SuppressLint
import com.bribenex.base.data.protocal.BaseNoneResponseResult
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.data.protocal.bean.CanMessageBean
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean
import com.quaribex.mcatch.data.protocal.bean.IndexLikeBean
import com.quaribex.mcatch.data.protocal.bean.OpenChatResultBean
import com.quaribex.mcatch.data.protocal.entity.UseListReqEntity
import com.quaribex.mcatch.mvp.view.home.HomeCardView
import com.quaribex.mcatch.service.impl.ChatServiceImpl
import com.quaribex.mcatch.service.impl.HomeServiceImpl
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

class HomeUserCardsPresenter @Inject constructor() : BasePresenter<HomeCardView>() {

    /**
     * The three services are field-injected after construction, so calling any method before
     * injection throws for an uninitialized lateinit property.
     */
    @Inject
    lateinit var meServiceImpl: MeServiceImpl
    @Inject
    lateinit var homeServiceImpl: HomeServiceImpl
    @Inject
    lateinit var chatServiceImpl: ChatServiceImpl

    @SuppressLint("CheckResult")
    fun getHomeUserCards(userListReqEntity: UseListReqEntity, isShowDialog: Boolean) {
        if (!checkNetWork()) {
            return
        }
        // The same isShowDialog flag decides both showing and hiding. With false, the view's
        // loading state is never touched, which suits silent refreshes.
        if (isShowDialog)
            mView.showLoading()
        homeServiceImpl.getHomeUserCardList(userListReqEntity).
                compose(lifecycleProvider.bindToLifecycle()).ioToUI().
                subscribe({
                    if (isShowDialog)
                        mView.hideLoading()
                    mView.respUserList(it)
                }, {
                    if (isShowDialog)
                        mView.hideLoading()
                    netException(it, mView)
                })
    }

    /**
     * No loading dialog is used here. listBean is handed back unchanged with the result so the
     * view knows which card the like belongs to.
     */
    @SuppressLint("CheckResult")
    fun setIndexLike(cuid: String, type: String, listBean: HomeUserListBean.ListBean) {
        if (!checkNetWork()) {
            return
        }
        homeServiceImpl.setIndexAdsLike(cuid, type).
                compose(lifecycleProvider.bindToLifecycle()).ioToUI().
                subscribe({
                    mView.onIndexLikeResult(it, listBean)
                }, {
                    // 忽略错误
                })
    }

    @SuppressLint("CheckResult")
    fun blockUser(cuid: Int, type: String) {
        if (!checkNetWork()) {
            return
        }
        homeServiceImpl.userBlock( cuid,type).
                compose(lifecycleProvider.bindToLifecycle()).ioToUI().
                subscribe({
                    // The response body is not read; any successful emission counts as success.
                    mView.onReportSuccess()
                }, {
                    netException(it, mView)
                })
    }

    /**
     * 聊天
     * @param cuid 用户id
     */
    @SuppressLint("CheckResult")
    fun openChat(cuid: Int, cid: Int,nikeName:String) {
        if (!checkNetWork()) {
            return
        }
        // Loading is shown on every call, and each path calls the view's result callback before
        // hiding the dialog.
        mView.showLoading()
        chatServiceImpl.openChat(cuid, cid).
                compose(lifecycleProvider.bindToLifecycle()).ioToUI().
                subscribe({
                    // cuid and nikeName are passed back to the view alongside the server result,
                    // so the caller needs no state of its own.
                    mView.onOpenChatResult(it,cuid,nikeName)
                    mView.hideLoading()
                }, {
                    netException(it, mView)
                    mView.hideLoading()
                })
    }

    /**
     * google 支付成功发送给后台
     */
    @SuppressLint("CheckResult")
    fun googlePay(
        packageName: String,
        goodId: String,
        purchaseToken: String,
        money: String,
        type: Int,
        orderNum: String
    ) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // The six purchase values are forwarded unchanged and in the same order. This method only
        // sends them on and signals paySuccess; it does not check them.
        meServiceImpl.googlePay(
            packageName,
            goodId,
            purchaseToken,
            money,
            type,
            orderNum
        ).
                compose(lifecycleProvider.bindToLifecycle()).
                ioToUI().
                subscribe({
                    mView.paySuccess()
                    mView.hideLoading()
                }, {
                    netException(it, mView)
                    mView.hideLoading()
                })
    }

    /**
     * 是否可以发送消息
     */
    @SuppressLint("CheckResult")
    fun canUserMessage(nikeName:String,cuid: Int) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        chatServiceImpl.canMessage(cuid).
                compose(lifecycleProvider.bindToLifecycle()).
                ioToUI().
                subscribe({
                    // nikeName and cuid are echoed back with the permission result, so the view
                    // can open the chat for that user.
                    mView.canMessageStatusSuccess(nikeName,cuid,it)
                    mView.hideLoading()
                }, {
                    netException(it, mView)
                    mView.hideLoading()
                })
    }
}
