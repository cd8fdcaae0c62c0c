/*
 * Declares paged browsing-history queries as RxJava Observables, each taking its page number as a
 * String. Two of the queries also take a type String, and each query returns its own bean type.
 */
package com.quaribex.mcatch.service

import com.quaribex.mcatch.data.protocal.bean.BrowseMeUserRecodeListBean
import com.quaribex.mcatch.data.protocal.bean.LookMeUserCardListBean
import com.quaribex.mcatch.data.protocal.bean.LookMeUserFootBean
import com.quaribex.mcatch.data.protocal.bean.MeLookUserFootBean
import com.quaribex.mcatch.data.protocal.bean.MyBrowseUserRecodeListBean
import io.reactivex.Observable

interface HistoryService {

    /**
     * This query and getBrowseMeUserRecodeList are the two that take a type alongside the page.
     */
    fun getMyBrowseUserRecodeList(page: String, type: String): Observable<MyBrowseUserRecodeListBean>

    /**
     * getLookMeUserFootList and getMeLookUserFootList take only a page and return different bean
     * types.
     */
    fun getLookMeUserFootList(page: String): Observable<LookMeUserFootBean>

    fun getMeLookUserFootList(page: String): Observable<MeLookUserFootBean>

    /**
     * Returns a card-list bean rather than the foot-list beans above.
     */
    fun getLookMeUserCardList(page: String): Observable<LookMeUserCardListBean>

    fun getBrowseMeUserRecodeList(page: String, type: String): Observable<BrowseMeUserRecodeListBean>

}
