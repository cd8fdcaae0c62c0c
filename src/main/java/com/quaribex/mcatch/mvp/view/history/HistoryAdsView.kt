package com.quaribex.mcatch.mvp.view.history

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.LookMeUserCardListBean
import com.quaribex.mcatch.data.protocal.bean.LookMeUserFootBean
import com.quaribex.mcatch.data.protocal.bean.MeLookUserFootBean

interface HistoryAdsView : BaseView {
    fun getMeLookCardList(meLookUserFootBean: MeLookUserFootBean)
    fun getLookMeCardList(lookMeUserCardListBean: LookMeUserCardListBean)
    fun getLookMeCardUserList(lookMeUserFootBean: LookMeUserFootBean)
    /**
     * Returns the list position rather than an id, so the implementer can remove that row
     * directly.
     */
    fun deleteSuccess(position: Int)
    fun paySuccess()
}
