/*
 * Implements HistoryService by forwarding each paged history query to HistoryRepository and
 * returning its Observable unchanged. Page numbers and type filters travel as Strings. The only
 * state is the injected repository, and with no setter here, this class depends on member
 * injection alone.
 */
package com.quaribex.mcatch.service.impl

import com.quaribex.mcatch.data.protocal.bean.BrowseMeUserRecodeListBean
import com.quaribex.mcatch.data.protocal.bean.LookMeUserCardListBean
import com.quaribex.mcatch.data.protocal.bean.LookMeUserFootBean
import com.quaribex.mcatch.data.protocal.bean.MeLookUserFootBean
import com.quaribex.mcatch.data.protocal.bean.MyBrowseUserRecodeListBean
import com.quaribex.mcatch.data.repository.HistoryRepository
import com.quaribex.mcatch.service.HistoryService

import io.reactivex.Observable

import javax.inject.Inject

/***
 *
 * 历史记录服务接口实现
 *
 */
class HistoryServiceImpl @Inject constructor() : HistoryService {

    /**
     * Accessing this before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var historyRepository: HistoryRepository

    override fun getLookMeUserCardList(page: String): Observable<LookMeUserCardListBean> {
        return historyRepository.getLookMeUserCardList(page)
    }

    override fun getMeLookUserFootList(page: String): Observable<MeLookUserFootBean> {
        return historyRepository.getMeLookUserFootList(page)
    }

    /**
     * page comes before type here and in getBrowseMeUserRecodeList. Both are Strings, so swapped
     * arguments still compile.
     */
    override fun getMyBrowseUserRecodeList(page: String, type: String): Observable<MyBrowseUserRecodeListBean> {
        return historyRepository.getMyBrowseUserRecodeList(page, type)
    }

    override fun getBrowseMeUserRecodeList(page: String, type: String): Observable<BrowseMeUserRecodeListBean> {
        return historyRepository.getBrowseMeUserRecodeList(page, type)
    }

    override fun getLookMeUserFootList(page: String): Observable<LookMeUserFootBean> {
        return historyRepository.getLookMeUserFootList(page)
    }

}
