/*
 * Loads the profile of user cuid within groupId, optionally behind a loading spinner. It hands the
 * result to MeView or passes the error to netException.
 */
package com.quaribex.mcatch.mvp.presenter.me

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.me.MeView
import com.quaribex.mcatch.service.impl.AdsServiceImpl
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

class MePresenter @Inject constructor() : BasePresenter<MeView>() {
    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    @Inject
    lateinit var adsServiceImpl: AdsServiceImpl

    /** groupId 0 asks for the profile outside any group chat. */
    @SuppressLint("CheckResult")
    fun getPersonalProfile(cuid: Int, groupId: Int, showLoading: Boolean) {
        if (!checkNetWork()) return
        if (showLoading) mView.showLoading()
        meServiceImpl.getPersonalProfileData(cuid, groupId).compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe({
            // hideLoading runs on both outcomes even when showLoading was false, so the view can
            // get a hide call with no spinner shown.
            mView.hideLoading()
            mView.onPersonableProfile(it)
        }, {
            mView.hideLoading()
            netException(it, mView)
        })
    }
}
