/*
 * Callback that passes a card together with its list position to onReportOrBlack handlers.
 */
package com.quaribex.mcatch.listener

import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean

interface ReportOrBlackListener {
    fun onReportOrBlack(position:Int,cardListBean: HomeUserListBean.ListBean.CardListBean)
}
