package com.quaribex.mcatch.mvp.view.home

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.CanMessageBean
import com.quaribex.mcatch.data.protocal.bean.HomeFilterCheckPayBean
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean
import com.quaribex.mcatch.data.protocal.bean.IndexLikeBean
import com.quaribex.mcatch.data.protocal.bean.OpenChatResultBean

/**
 * Declares the callbacks for the home card screen: user pages, pay checks, chat opening, messaging
 * permission, likes, reporting and payment.
 */
interface HomeCardView : BaseView {
    fun respUserList(homeUserListBean: HomeUserListBean)
    fun checkHomeListPay(homeFilterRespBean: HomeFilterCheckPayBean)

    /**
     * Both chat callbacks carry the user id and nikeName next to the result, so the implementer
     * can open the right chat without keeping its own state.
     */
    fun onOpenChatResult(openChatResultBean: OpenChatResultBean, userId: Int, nikeName: String)
    fun canMessageStatusSuccess(nikeName: String, userId: Int, canMessageBean: CanMessageBean)
    /**
     * Passes back the liked list item, so the implementer can update that card in place.
     */
    fun onIndexLikeResult(indexLikeBean: IndexLikeBean, listBean: HomeUserListBean.ListBean)
    fun onReportSuccess()
    fun paySuccess()
}
