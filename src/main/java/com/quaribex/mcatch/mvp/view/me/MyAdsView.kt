/*
 * Ads list callbacks: the whole MyAdsListsBean arrives on load, and the affected ListBean entry
 * comes back when a delete succeeds.
 */
package com.quaribex.mcatch.mvp.view.me

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.MyAdsListsBean

interface MyAdsView : BaseView {

    fun onMyAdsLists(myAdsListsBean: MyAdsListsBean)

    fun deleteAdsSuccess(listBean: MyAdsListsBean.ListBean)
}
