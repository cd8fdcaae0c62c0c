package com.quaribex.mcatch.mvp.view.chat

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.CanMessageBean
import com.quaribex.mcatch.data.protocal.bean.IndexLikeBean
import com.quaribex.mcatch.data.protocal.bean.OpenChatResultBean
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean

/**
 * Declares the callbacks for a chat user's profile page: profile data, messaging permission, chat
 * opening, reporting, likes and payment.
 */
interface ChatUserProfileView : BaseView {

    fun onPersonableProfile(personalProfileBean: PersonalProfileBean)

    fun canMessageStatusSuccess(userId: Int, canMessageBean: CanMessageBean)
    fun onOpenChatResult(openChatResultBean: OpenChatResultBean)
    fun onReportSuccess()
    /**
     * Takes a string type next to the like result, so one callback can serve several like actions.
     */
    fun onIndexLikeResult(indexLikeBean: IndexLikeBean, type: String)
    fun paySuccess()
}
