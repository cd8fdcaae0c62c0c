/*
 * Runs the network requests behind a chat user's profile screen (profile load, block, open chat,
 * purchase report, messaging check, like) and passes each result to ChatUserProfileView. Every
 * method follows one path: stop if checkNetWork fails, sometimes show loading, call an injected
 * service, bind the stream to lifecycleProvider, pass it through ioToUI, then call one view
 * callback. Errors go to netException, except in setIndexLike. The services are lateinit field
 * injections, so they must be injected before any method runs, or access throws
 * UninitializedPropertyAccessException.
 */
package com.quaribex.mcatch.mvp.presenter.chat

import android.annotation.SuppressLint
import com.bribenex.base.data.protocal.BaseNoneResponseResult
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.data.protocal.bean.CanMessageBean
import com.quaribex.mcatch.data.protocal.bean.IndexLikeBean
import com.quaribex.mcatch.data.protocal.bean.OpenChatResultBean
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean
import com.quaribex.mcatch.mvp.view.chat.ChatUserProfileView
import com.quaribex.mcatch.service.impl.AdsServiceImpl
import com.quaribex.mcatch.service.impl.ChatServiceImpl
import com.quaribex.mcatch.service.impl.HomeServiceImpl
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

class ChatUserPersonalPresenter  @Inject constructor() : BasePresenter<ChatUserProfileView>(){
    @Inject lateinit var meServiceImpl: MeServiceImpl
    @Inject lateinit var homeServiceImpl: HomeServiceImpl
    @Inject lateinit var chatServiceImpl: ChatServiceImpl
    @Inject lateinit var adsServiceImpl: AdsServiceImpl
    /**
     * CheckResult is suppressed because each subscription's Disposable is dropped, and ending the
     * stream is left to bindToLifecycle.
     */
    @SuppressLint("CheckResult")
    fun getPersonalProfile(cuid : Int, groupId : Int){
        // Returning here happens before showLoading, so a failed network check never leaves a
        // loading indicator up.
        if (!checkNetWork()) return
        getMView().showLoading()
        // Both branches call hideLoading, which clears the indicator shown just above whether the
        // request succeeds or fails.
        meServiceImpl.getPersonalProfileData(cuid,groupId).compose(lifecycleProvider.bindToLifecycle<PersonalProfileBean>()).ioToUI().subscribe({
            getMView().onPersonableProfile(it)
            getMView().hideLoading()
        }, {
            netException(it,getMView())
            getMView().hideLoading()
        })
    }

    @SuppressLint("CheckResult")
    fun blockUser(cuid : Int, type : String){
        if (!checkNetWork()) return
        // No loading indicator is shown for a block, and success is reported through
        // onReportSuccess, the same callback used for reports.
        homeServiceImpl.userBlock(cuid,type).compose(lifecycleProvider.bindToLifecycle<BaseNoneResponseResult>()).ioToUI().subscribe({
            getMView().onReportSuccess()
        }, {
            netException(it,getMView())
        })
    }

    @SuppressLint("CheckResult")
    fun openChat(cuid : Int , cid : Int){
        if (!checkNetWork()) return
        getMView().showLoading()
        chatServiceImpl.openChat(cuid,cid).compose(lifecycleProvider.bindToLifecycle<OpenChatResultBean>()).ioToUI().subscribe({
            getMView().onOpenChatResult(it)
            getMView().hideLoading()
        },{
            netException(it,getMView())
            getMView().hideLoading()
        })
    }

    @SuppressLint("CheckResult")
    fun googlePay(
        packageName: String,
        goodId: String, purchaseToken: String, money: String,
        type: Int, orderNum: String
    ) {
        if (!checkNetWork()) return
        getMView().showLoading()
        // Arguments are forwarded in the same order they are received, and paySuccess is only
        // called if the request completes without error.
        meServiceImpl.googlePay(
            packageName,
            goodId,
            purchaseToken,
            money,
            type,
            orderNum
        ).compose(lifecycleProvider.bindToLifecycle<BaseNoneResponseResult>()).ioToUI().subscribe({
            getMView().paySuccess()
            getMView().hideLoading()
        },{
            netException(it,getMView())
            getMView().hideLoading()
        })
    }

    @SuppressLint("CheckResult")
    fun canUserMessage(cuid : Int){
        if (!checkNetWork()) return
        getMView().showLoading()
        chatServiceImpl.canMessage(cuid).compose(lifecycleProvider.bindToLifecycle<CanMessageBean>()).ioToUI().subscribe({
            // cuid is passed back with the result, so the view can match the answer to the user it
            // asked about.
            getMView().canMessageStatusSuccess(cuid,it)
            getMView().hideLoading()
        }, {
            netException(it,getMView())
            getMView().hideLoading()
        })
    }

    @SuppressLint("CheckResult")
    fun setIndexLike(cuid : String,type : String){
        if (!checkNetWork()) return
        homeServiceImpl.setIndexAdsLike(cuid, type).compose(lifecycleProvider.bindToLifecycle<IndexLikeBean>()).ioToUI().subscribe({
            // type is passed back to the view, since the response alone is forwarded without it.
            getMView().onIndexLikeResult(it,type)
        }, {
            // Failures are only printed and never reach the view, and no hideLoading is needed
            // because none was shown.
            it.printStackTrace()
        })
    }
}
