/*
 * Loads the history list for the attached PawHistoryView. After the network check it requests the
 * list from MeServiceImpl, with the subscription bound to the presenter's lifecycle, and then
 * hands either the list or a failure to the view.
 */
package com.quaribex.mcatch.mvp.presenter.me

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.me.PawHistoryView
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

/**
 *desc : 历史记录
 */
class PawHistoryPresenter @Inject constructor() : BasePresenter<PawHistoryView>() {


    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    /**
     * 获取历史列表
     */
    @SuppressLint("CheckResult")
    fun getPawHistoryList() {
        // A failed network check returns before showLoading, so the view gets no callback at all.
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        meServiceImpl.getHistoryPawList()
                .compose(this.lifecycleProvider.bindToLifecycle())
                .ioToUI()
                .subscribe({
                    mView.getPawHistoryList(it)
                    // Loading is hidden only after the list has been delivered; on failure it is
                    // hidden before the failure is reported.
                    mView.hideLoading()
                }, {
                    mView.hideLoading()
                    mView.getPawHistoryFailed()
                })
    }

}
