package com.quaribex.mcatch.mvp.view.home

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.HomeFilterCheckPayBean
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean

/**
 * Declares the callbacks for the home list: user pages, the pay check result and payment success.
 */
interface HomeListView : BaseView {
    fun respUserList(homeUserListBean: HomeUserListBean)
    /**
     * Returns a HomeFilterCheckPayBean, the same bean that HomeCardView and AdsListView receive.
     */
    fun checkHomeListPayResult(homeFilterCheckPayBean: HomeFilterCheckPayBean)

    fun paySuccess()
}
