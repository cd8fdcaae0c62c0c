/*
 * Declares home-page server operations as RxJava Observables: filter labels, user lists and cards,
 * adding a filter label, reporting ads, blocking and reporting users, the paid-popup check and
 * liking. Most write actions emit only BaseNoneResponseResult, while the queries and the add and
 * like calls return typed beans.
 */
package com.quaribex.mcatch.service

import com.bribenex.base.data.protocal.BaseNoneResponseResult
import com.quaribex.mcatch.data.protocal.bean.AddHomeFilterRespBean
import com.quaribex.mcatch.data.protocal.bean.FilterLabelBean
import com.quaribex.mcatch.data.protocal.bean.HomeFilterCheckPayBean
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean
import com.quaribex.mcatch.data.protocal.bean.IndexLikeBean
import com.quaribex.mcatch.data.protocal.entity.UseListReqEntity
import io.reactivex.Observable

interface HomeService {

    /**
     * Takes no arguments and emits the whole FilterLabelBean list.
     */
    fun getHomeUserFilterLabel(): Observable<List<FilterLabelBean>>

    /**
     * getHomeUserList and getHomeUserCardList take the same UseListReqEntity and return the same
     * HomeUserListBean, so one request can feed either call.
     */
    fun getHomeUserList(userListReqEntity: UseListReqEntity): Observable<HomeUserListBean>

    fun getHomeUserCardList(userListReqEntity: UseListReqEntity): Observable<HomeUserListBean>

    /**
     * 添加首頁搜索的篩選項目
     * @param tag String
     * @return Observable<AddHomeFilterRespBean>
     */
    fun addHomeUserFilterLabel(tag: String): Observable<AddHomeFilterRespBean>
    /**
     * The ad is identified by an Int cid, and the reason is free text.
     */
    fun reportAds(cid: Int, reason: String): Observable<BaseNoneResponseResult>
    /**
     * userBlock and userReport have identical signatures: an Int cuid and a String type.
     */
    fun userBlock(cuid: Int, type: String): Observable<BaseNoneResponseResult>
    fun userReport(cuid: Int, type: String): Observable<BaseNoneResponseResult>

    /**
     * 獲取是否展示首頁收費彈窗
     * @return Observable<HomeFilterCheckPayBean>
     */
    fun homeListPay(): Observable<HomeFilterCheckPayBean>

    /**
     * cuid is a String here, while the block and report calls take an Int.
     */
    fun setIndexAdsLike(cuid: String, type: String): Observable<IndexLikeBean>

}
