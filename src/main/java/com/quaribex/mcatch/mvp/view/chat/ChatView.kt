package com.quaribex.mcatch.mvp.view.chat

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.ChatHistoryListBean
import com.quaribex.mcatch.data.protocal.bean.MatchUserBean
import com.quaribex.mcatch.data.protocal.bean.SimplePersonalBean
import io.rong.imlib.model.Conversation

/**
 * Declares the callbacks for the conversation list: user info per conversation, history,
 * notification settings, matched users and payment.
 */
interface ChatView : BaseView {
    /**
     * Pairs the profile with its conversation and a refresh flag, so the implementer knows which
     * row to fill and whether this came from a refresh.
     */
    fun onUserInfo(
        simplePersonalBean: SimplePersonalBean,
        conversation: Conversation,
        isRefresh: Boolean
    )

    fun onChatHistoryList(chatHistoryListBeans: MutableList<ChatHistoryListBean>)
    /**
     * Notification settings report success and failure through separate callbacks, so the
     * implementer must handle both.
     */
    fun onSettingNotificationSuccess()
    fun onSettingNotificationFailed()
    fun onMatchUserListData(matchUserBean: MatchUserBean)

    fun paySuccess()
}
