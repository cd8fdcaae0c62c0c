/*
 * Declares the callbacks an ad detail screen implements on top of BaseView, covering detail data,
 * messaging permission, chat opening, blocking, sharing, paw counts, likes, top-status changes and
 * payment. Each returns Unit, so results flow only inward to the implementer.
 */
package com.quaribex.mcatch.mvp.view.ads

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.AdsDetailBean
import com.quaribex.mcatch.data.protocal.bean.CanMessageBean
import com.quaribex.mcatch.data.protocal.bean.ChatPawBean
import com.quaribex.mcatch.data.protocal.bean.IndexLikeBean

interface AdsDetailView : BaseView {
    fun onAdsDetailResult(adsDetailBean: AdsDetailBean)
    /**
     * Passes the user id next to the permission result, so the implementer need not remember which
     * user was asked about.
     */
    fun canMessageStatusSuccess(userId: Int, canMessageBean: CanMessageBean)
    fun onOpenChat()
    fun onBlockedUser()
    fun onBlockedAd()
    fun onShareAdsSuccess()
    fun onChatPawCount(chatPawBean: ChatPawBean)
    fun onIndexLikeResult(indexLikeBean: IndexLikeBean)
    /**
     * Both top-status callbacks deliver only a message string, so any display text comes from the
     * caller.
     */
    fun cancelAdsTopSuccess(msg: String)
    fun restoreAdsTopSuccess(msg: String)
    fun paySuccess()
    fun onShareCardSuccess()
}
