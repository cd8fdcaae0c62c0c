package com.quaribex.mcatch.mvp.view.chat

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.BlackUserBean
import com.quaribex.mcatch.data.protocal.bean.OnlineStatusBean
import com.quaribex.mcatch.data.protocal.bean.SimplePersonalBean
import io.rong.imlib.model.Message

/**
 * Declares the callbacks for a chat room: per-message user info, online status, blacklisting,
 * reporting and payment.
 */
interface ChatRoomView : BaseView {
    /**
     * Carries the message, a type code and a scroll flag next to the profile, so the implementer
     * can place the info against that message and choose whether to scroll to the top.
     */
    fun onUserInfo(
        userId: Int,
        simplePersonalBean: SimplePersonalBean,
        message: Message,
        type: Int,
        isScrollTopPosition: Boolean
    )

    fun onUsersOnlineStatus(usersOnlineStatus: MutableList<OnlineStatusBean>)
    fun blackUserSuccess(blackUserBean: BlackUserBean)
    fun onReportSuccess()
    fun paySuccess()
}
