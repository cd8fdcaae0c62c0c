/*
 * Requests the user's home filter labels from the home service and hands them to the view,
 * skipping the request when the network check fails and tying the stream to the presenter's
 * lifecycle provider.
 */
package com.quaribex.mcatch.mvp.presenter

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.HomeFragmentView
import com.quaribex.mcatch.service.impl.HomeServiceImpl
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

class HomeFragmentPresenter @Inject constructor(): BasePresenter<HomeFragmentView>(){

    @Inject
    lateinit var homeServiceImpl: HomeServiceImpl

    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    @SuppressLint("CheckResult")
    fun getHomeFilterLabels(){
        if (checkNetWork().not()) return
        homeServiceImpl.getHomeUserFilterLabel()
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe({
                mView.getFilterTags(it.toMutableList())

            }){

                // Errors are only printed, so the view gets no callback on failure.
                it.printStackTrace()
            }
    }


}
