/*
 * Fetches the system label list and checks a label name the user typed, both through
 * UserServiceImpl with requests bound to the view's lifecycle. Neither method shows a loading
 * indicator, and each returns early when checkNetWork fails.
 */
package com.quaribex.mcatch.mvp.presenter.login

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.login.TagsView
import com.quaribex.mcatch.service.impl.UserServiceImpl
import javax.inject.Inject

class TagsPresenter @Inject constructor(): BasePresenter<TagsView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    @SuppressLint("CheckResult")
    fun getSystemLabel() {
        if (!checkNetWork()) {
            return
        }

        userServiceImpl.getSystemLabel().compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe(
            {
                mView.getSystemLabels(it)
            },
            {
                mView.hideLoading()
            }
        )
    }

    @SuppressLint("CheckResult")
    fun checkAddLabel(name: String) {
        if (!checkNetWork()) {
            return
        }

        userServiceImpl.checkInputLabel(name).compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe(
            {
                // The name that was sent is passed back to the view on success, so the view learns
                // which label passed without reading the response.
                mView.checkLabelsSuccess(name)
            },
            {
                it.netException(mView)
            }
        )
    }
}
