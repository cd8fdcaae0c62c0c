/*
 * Implements AdsService by forwarding each call to an injected AdsRepository, with the arguments
 * unchanged and in the same order, and returns the repository's Observable as is. The repository
 * reference is the only state kept here. Nothing is cached, retried or mapped, so request
 * building, threading and error handling all happen in the repository or in the subscriber. The
 * repository must be injected before any method runs.
 */
package com.quaribex.mcatch.service.impl

import com.bribenex.base.data.protocal.BaseNoneResponseResult
import com.bribenex.base.data.protocal.BaseResp
import com.quaribex.mcatch.data.protocal.bean.AdsCategoryBean
import com.quaribex.mcatch.data.protocal.bean.AdsDetailBean
import com.quaribex.mcatch.data.protocal.bean.AdsListBean
import com.quaribex.mcatch.data.protocal.bean.AdsTopDiscountBean
import com.quaribex.mcatch.data.protocal.bean.MyPawCountBean
import com.quaribex.mcatch.data.protocal.bean.PublishAdsRespBean
import com.quaribex.mcatch.data.protocal.bean.RestartAdsPublishBean
import com.quaribex.mcatch.data.protocal.entity.AdsListReqEntity
import com.quaribex.mcatch.data.protocal.entity.PublishAdsReqEntity
import com.quaribex.mcatch.data.repository.AdsRepository
import com.quaribex.mcatch.service.AdsService

import io.reactivex.Observable

import javax.inject.Inject

/**
 *
 * 广告服务接口实现
 *
 * */
class AdsServiceImpl @Inject constructor() : AdsService {

    @Inject
    lateinit var adsRepository: AdsRepository

    override fun getAdsList(adsListReqEntity: AdsListReqEntity): Observable<AdsListBean> {
        return adsRepository.getAdsList(adsListReqEntity)
    }

    /**
     * The service name and the repository name differ here (getAdsCategory goes to
     * getAdsCategoryList), so a search by one name misses the other.
     */
    override fun getAdsCategory(token: String, page: String): Observable<AdsCategoryBean> {
        return adsRepository.getAdsCategoryList(token, page)
    }

    override fun getMyPawCount(token: String): Observable<MyPawCountBean> {
        return adsRepository.getMyPawCount(token)
    }

    override fun getTopAdsDiscount(): Observable<AdsTopDiscountBean> {
        return adsRepository.getAdsTopDiscount()
    }

    override fun publishAds(publishAdsReqEntity: PublishAdsReqEntity): Observable<PublishAdsRespBean> {
        return adsRepository.publishAds(publishAdsReqEntity)
    }

    override fun getRestartPublishAdsMsg(id: String): Observable<RestartAdsPublishBean> {
        return adsRepository.getRestartPublishAdsMsg(id)
    }

    override fun againPublishAds(publishAdsReqEntity: PublishAdsReqEntity): Observable<PublishAdsRespBean> {
        return adsRepository.againPublishAds(publishAdsReqEntity)
    }

    override fun getAdsDetail(id: String): Observable<AdsDetailBean> {
        return adsRepository.getAdsDetail(id)
    }

    /**
     * All six values are Strings passed by position, so the compiler cannot catch two swapped
     * arguments. Keep the order token, id, cid, price, top_time, total_price in step with the
     * repository.
     */
    override fun setAdsTop(token: String, id: String, cid: String, price: String, top_time: String, total_price: String): Observable<BaseResp<BaseNoneResponseResult>> {
        return adsRepository.setAdsTop(token, id, cid, price, top_time, total_price)
    }

    /**
     * Forwards to checkShareCardState, not to a repository method of the same name.
     */
    override fun checkShareAdsState(id: String): Observable<BaseNoneResponseResult> {
        return adsRepository.checkShareCardState(id)
    }

    override fun homePayList1(): Observable<BaseNoneResponseResult> {
        return adsRepository.homeListPay1()
    }

    override fun homePayList2(): Observable<BaseNoneResponseResult> {
        return adsRepository.homeListPay2()
    }

    override fun cancelAdsTop(id: String): Observable<BaseNoneResponseResult> {
        return adsRepository.cancelAdsTop(id)
    }

    override fun restoreAdsTop(id: String): Observable<BaseNoneResponseResult> {
        return adsRepository.restoreAdsTop(id)
    }

    override fun deleteRecode(id: Int, type: Int): Observable<BaseNoneResponseResult> {
        return adsRepository.deleteRecode(id, type)
    }
}
