/*
 * Loads the user's ads page by page and deletes one ad through the injected service, reporting
 * results to the attached view. Each call returns early when checkNetWork is false, binds the
 * request to the lifecycle provider and routes errors to netException. On success, deleteAds hands
 * back the caller's list item unchanged, so the view can drop that exact row.
 */
package com.quaribex.mcatch.mvp.presenter.me

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.data.protocal.bean.MyAdsListsBean
import com.quaribex.mcatch.mvp.view.me.MyAdsView
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

/**
 * 我的广告业务逻辑处理
 */
class MyAdsPresenter @Inject constructor(
) : BasePresenter<MyAdsView>() {

    /**
     * This lateinit field is injected after construction, so calling either method before
     * injection throws.
     */
    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    /**
     * 获取我的广告列表数据
     */
    @SuppressLint("CheckResult")
    fun getMyAdsLists(token: String, page: Int) {
        if (!checkNetWork()) {
            return
        }
        meServiceImpl.myAdsLists(token, page)
                .compose(lifecycleProvider.bindToLifecycle())
                .ioToUI()
                .subscribe({
                    mView.onMyAdsLists(it)
                }, {
                    it.netException(mView)
                })
    }

    @SuppressLint("CheckResult")
    fun deleteAds(id: String, listBean: MyAdsListsBean.ListBean) {
        if (!checkNetWork()) {
            return
        }
        // Only deletion shows a loading indicator, so only deletion must hide it.
        mView.showLoading()
        meServiceImpl.deleteAds(id)
                .compose(lifecycleProvider.bindToLifecycle())
                .ioToUI()
                .subscribe({
                    mView.hideLoading()
                    mView.deleteAdsSuccess(listBean)
                }, {
                    // hideLoading also runs on failure so the indicator never stays up.
                    it.netException(mView)
                    mView.hideLoading()
                })
    }
}
