/*
 * Loads the user question list and submits an answer, each through UserServiceImpl with the
 * request tied to the view's lifecycle. Both methods return early when checkNetWork fails and show
 * loading first. Both hide loading before reporting either the result or the error, which goes
 * through netException.
 */
package com.quaribex.mcatch.mvp.presenter.login

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.mvp.view.login.QuestionView
import com.quaribex.mcatch.service.impl.UserServiceImpl
import javax.inject.Inject

class QuestionPresenter @Inject constructor(): BasePresenter<QuestionView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    @SuppressLint("CheckResult")
    fun getUserQuestionList() {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        userServiceImpl.getUserQuestionList().compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe(
            {
                mView.hideLoading()
                // The result is copied into a new mutable list before it is handed to the view.
                mView.getUserQuestionResult(it.toMutableList())
            },
            {
                mView.hideLoading()
                it.netException(mView)
            }
        )
    }

    @SuppressLint("CheckResult")
    fun updateUserAnswerQuestion(type: String, string: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // The reply body is not read; any successful emission counts as the answer being saved.
        userServiceImpl.updateUserAnswerQuest(type, string).compose(lifecycleProvider.bindToLifecycle()).ioToUI().subscribe(
            {
                mView.hideLoading()
                mView.updateUserAnswerSuccess()
            },
            {
                mView.hideLoading()
                it.netException(mView)
            }
        )
    }
}
