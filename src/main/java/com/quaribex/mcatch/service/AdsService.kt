/*
 * Declares the ad-related server operations as RxJava Observables. They cover listing, detail,
 * categories, publishing and republishing, top placement and its discount, the paw count, share
 * state and record deletion. Most calls emit a typed bean. Several emit only
 * BaseNoneResponseResult, and setAdsTop is the only one that wraps the result in BaseResp. Callers
 * subscribe to each Observable to get the response, so nothing here fixes threading or retries.
 */
package com.quaribex.mcatch.service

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
import io.reactivex.Observable

interface AdsService {

    /**
     * 广告列表数据
     * @param adsListReqEntity AdsListReqEntity
     * @return Observable<AdsListBean>
     */
    fun getAdsList(adsListReqEntity: AdsListReqEntity): Observable<AdsListBean>
    /**
     * The ad is addressed by a String id, as in most calls here; deleteRecode is the exception and
     * takes an Int.
     */
    fun getAdsDetail(id: String): Observable<AdsDetailBean>
    /**
     * Both token and page are Strings, so callers convert a numeric page before calling.
     */
    fun getAdsCategory(token: String, page: String): Observable<AdsCategoryBean>
    /**
     * publishAds and againPublishAds take the same PublishAdsReqEntity and return the same
     * PublishAdsRespBean, so one request builder can serve both.
     */
    fun publishAds(publishAdsReqEntity: PublishAdsReqEntity): Observable<PublishAdsRespBean>
    /**
     * Returns a RestartAdsPublishBean for a single ad id. againPublishAds does not take this id;
     * it takes a full PublishAdsReqEntity.
     */
    fun getRestartPublishAdsMsg(id: String): Observable<RestartAdsPublishBean>
    fun againPublishAds(publishAdsReqEntity: PublishAdsReqEntity): Observable<PublishAdsRespBean>

    /**
     * 获取置顶广告赠送信息
     * @return Observable<AdsTopDiscountBean>
     */
    fun getTopAdsDiscount(): Observable<AdsTopDiscountBean>
    /**
     * Takes a String token, unlike the parameterless discount query above it.
     */
    fun getMyPawCount(token: String): Observable<MyPawCountBean>
    /**
     * homePayList1 and homePayList2 take no arguments and emit only BaseNoneResponseResult, so a
     * caller learns only whether each call succeeded.
     */
    fun homePayList1(): Observable<BaseNoneResponseResult>
    fun homePayList2(): Observable<BaseNoneResponseResult>
    fun checkShareAdsState(id: String): Observable<BaseNoneResponseResult>

    /**
     * 删除记录
     * @return Observable<BaseNoneResponseResult>
     */
    fun deleteRecode(id: Int, type: Int): Observable<BaseNoneResponseResult>

    /**
     * cancelAdsTop and restoreAdsTop share the same String-id signature and result type.
     */
    fun cancelAdsTop(id: String): Observable<BaseNoneResponseResult>
    fun restoreAdsTop(id: String): Observable<BaseNoneResponseResult>
    /**
     * 广告置顶
     * @return Observable<BaseResp<BaseNoneResponseResult>>
     */
    fun setAdsTop(token:String , id: String, cid: String, price: String, top_time:String, total_price:String): Observable<BaseResp<BaseNoneResponseResult>>
}
