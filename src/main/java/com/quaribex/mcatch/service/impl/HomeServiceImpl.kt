/*
 * Implements HomeService by passing each home-screen request straight to HomeRepository and
 * returning its Observable. The requests cover user lists, filter labels, likes, reports, blocks
 * and a pay check. Like the chat service, it holds just the repository, set by member injection or
 * by the hand-written setter, and any call before one of these throws.
 */
package com.quaribex.mcatch.service.impl

import com.bribenex.base.data.protocal.BaseNoneResponseResult
import com.quaribex.mcatch.data.protocal.bean.AddHomeFilterRespBean
import com.quaribex.mcatch.data.protocal.bean.FilterLabelBean
import com.quaribex.mcatch.data.protocal.bean.HomeFilterCheckPayBean
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean
import com.quaribex.mcatch.data.protocal.bean.IndexLikeBean
import com.quaribex.mcatch.data.protocal.entity.UseListReqEntity
import com.quaribex.mcatch.data.repository.HomeRepository
import com.quaribex.mcatch.service.HomeService

import io.reactivex.Observable

import javax.inject.Inject

/**
 *
 * 主页列表服务接口实现
 *
 * */
class HomeServiceImpl @Inject constructor() : HomeService {

    @Inject
    lateinit var homeRepository: HomeRepository

    /** The screens that build this service by hand set the repository with this call. */
    @JvmName("useHomeRepository")
    fun setHomeRepository(repository: HomeRepository) { homeRepository = repository }

    override fun homeListPay(): Observable<HomeFilterCheckPayBean> {
        return homeRepository.homeListCheckPay()
    }

    override fun getHomeUserList(userListReqEntity: UseListReqEntity): Observable<HomeUserListBean> {
        return homeRepository.getHomeUserList(userListReqEntity)
    }

    /**
     * Takes the same UseListReqEntity as getHomeUserList but calls a different repository method.
     */
    override fun getHomeUserCardList(userListReqEntity: UseListReqEntity): Observable<HomeUserListBean> {
        return homeRepository.getHomeUserCardList(userListReqEntity)
    }

    override fun getHomeUserFilterLabel(): Observable<List<FilterLabelBean>> {
        return homeRepository.getHomeFilterLabel()
    }

    override fun addHomeUserFilterLabel(tag: String): Observable<AddHomeFilterRespBean> {
        return homeRepository.addHomeFilterLabel(tag)
    }

    override fun setIndexAdsLike(cuid: String, type: String): Observable<IndexLikeBean> {
        return homeRepository.setIndexLike(cuid, type)
    }

    /**
     * userReport and userBlock take cuid as an Int, whereas setIndexAdsLike takes it as a String.
     */
    override fun userReport(cuid: Int, reason: String): Observable<BaseNoneResponseResult> {
        return homeRepository.userReport(cuid, reason)
    }

    override fun userBlock(cuid: Int, type: String): Observable<BaseNoneResponseResult> {
        return homeRepository.blockAdsUser(cuid, type)
    }

    override fun reportAds(cid: Int, reason: String): Observable<BaseNoneResponseResult> {
        return homeRepository.reportAds(cid, reason)
    }
}
