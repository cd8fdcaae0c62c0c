package com.quaribex.mcatch.mvp.view.ads

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.AdsCategoryBean
import com.quaribex.mcatch.data.protocal.bean.AdsListBean
import com.quaribex.mcatch.data.protocal.bean.AdsTopDiscountBean
import com.quaribex.mcatch.data.protocal.bean.HomeFilterCheckPayBean
import com.quaribex.mcatch.data.protocal.bean.MyPawCountBean
import com.quaribex.mcatch.data.protocal.bean.PawPriceBean
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean
import com.quaribex.mcatch.data.protocal.bean.SimplePersonalBean

/**
 * Declares the callbacks an ad list screen receives through BaseView: list pages, categories,
 * top-ad discounts, payment checks, profile and paw data, and payment outcomes. Some of these
 * carry result beans, while others, such as the two home pay list callbacks and the freeze dialog
 * request, take no arguments and act only as signals.
 */
interface AdsListView : BaseView {
    fun onAdsListResult(adsListBean: AdsListBean)
    /**
     * Returns the reported list entity itself, so the implementer can find that exact item in its
     * list without an index.
     */
    fun reportSuccess(multiItemEntity: MultiItemEntity)
    fun showFreezeAccountAdsDialog()
    fun onAdsCategoryResult(adsCategoryBean: AdsCategoryBean)
    fun onAdsTopDiscountResult(discountBean: AdsTopDiscountBean)

    fun homePayList1Success()
    fun homePayList2Success()
    fun onCheckAdsPayResult(homeFilterCheckPayBean: HomeFilterCheckPayBean)
    fun onPersonableProfile(personalProfileBean: PersonalProfileBean)
    fun onMyPawCount(myPawCountBean: MyPawCountBean)
    fun onUserPersonalSimpleData(simplePersonalBean: SimplePersonalBean)
    /**
     * Delivers a mutable list, so the receiver may change it in place.
     */
    fun getPawList(pawPriceBeans: MutableList<PawPriceBean>)

    /**
     * Unlike the argument-free paySuccess in the other views, this one takes a type, letting one
     * callback tell payment kinds apart.
     */
    fun paySuccess(type: Int)

}
