package com.quaribex.mcatch.mvp.view.history

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.BrowseMeUserRecodeListBean
import com.quaribex.mcatch.data.protocal.bean.MyBrowseUserRecodeListBean

/**
 * Declares the callbacks for like history in both directions, record deletion and payment.
 */
interface HistoryLikeView : BaseView {
    fun getMyLikeUserList(myBrowseUserRecodeListBean: MyBrowseUserRecodeListBean)
    fun getLikeMeUserList(browseMeUserRecodeListBean: BrowseMeUserRecodeListBean)
    /**
     * Reports the deleted record by id, unlike the position used in HistoryAdsView.
     */
    fun deleteRecodeSuccess(id: Int)
    fun paySuccess()
}
