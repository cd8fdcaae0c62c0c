/*
 * Sends home-filter label requests to the two services and reports the outcomes to a
 * HomeFilterTagView. checkLabel validates a typed label and, on success, hands the same name to
 * addLabel, which posts it and returns the result together with the tag. getLabels and
 * getSystemLabel load the system label list. Each RxJava chain is bound to lifecycleProvider and
 * passes through ioToUI before its callbacks touch mView.
 */
package com.quaribex.mcatch.mvp.presenter.home

import android.annotation.SuppressLint
import com.bribenex.base.ext.netException
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.home.HomeFilterTagView
import com.quaribex.mcatch.service.impl.HomeServiceImpl
import com.quaribex.mcatch.service.impl.UserServiceImpl
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFilterPresenter @Inject constructor(): BasePresenter<HomeFilterTagView>() {

    @Inject
    lateinit var homeServiceImpl: HomeServiceImpl

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    @SuppressLint("CheckResult")
    fun addLabel(tag: String) {

        // When checkNetWork returns false the call simply ends, and the view gets no callback.
        if(!checkNetWork()) return

        homeServiceImpl.addHomeUserFilterLabel(tag)
                .compose(lifecycleProvider.bindToLifecycle())
                .ioToUI()
                .subscribe({
                    mView.addFilterResult(it,tag)
                }, {
                    netException(it, mView)
                })
    }

    @SuppressLint("CheckResult")
    fun checkLabel(name: String) {

        if(!checkNetWork()) return

        userServiceImpl.checkInputLabel(name)
                .compose(lifecycleProvider.bindToLifecycle())
                .ioToUI()
                .subscribe({
                    // The name reaches addLabel only if the check emits, and addLabel then repeats
                    // the network check.
                    addLabel(name)
                }, {
                    netException(it, mView)
                })
    }


    @SuppressLint("CheckResult")
    fun getSystemLabel() {
        userServiceImpl.getSystemLabel()
                .compose(lifecycleProvider.bindToLifecycle())
                .ioToUI()
                .subscribe({
                    mView.getSystemLabels(it)
                }, {
                    // Errors here are only printed, so the view, unlike in the other two methods,
                    // hears nothing.
                    it.printStackTrace()
                })
    }

    fun getLabels() {
        // This starts on IO only to switch straight back to Main, so getSystemLabel runs on the
        // main thread, and the GlobalScope job is not tied to any lifecycle.
        GlobalScope.launch(Dispatchers.IO){
            withContext(Dispatchers.Main){
                getSystemLabel()
            }
        }
    }

}
