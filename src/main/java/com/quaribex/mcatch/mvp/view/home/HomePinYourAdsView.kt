package com.quaribex.mcatch.mvp.view.home

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.AdsCategoryBean
import com.quaribex.mcatch.data.protocal.bean.MyPawCountBean
import com.quaribex.mcatch.data.protocal.bean.PawPriceBean

/**
 * Declares the callbacks for pinning an ad: categories, paw count, paw price list, top success and
 * paw purchase.
 */
interface HomePinYourAdsView : BaseView {
    fun onCategoryListResult(categoryBean: AdsCategoryBean)
    fun onMyPawCount(myPawCountBean: MyPawCountBean)
    /**
     * Takes a read-only List, while AdsListView.getPawList takes a MutableList of the same beans.
     */
    fun onBuyPawList(pawPriceBeans: List<PawPriceBean>)
    fun onTopSuccess(msg: String)
    fun onPayPawSuccess()
}
