package com.quaribex.mcatch.mvp.view.home

import com.bribenex.base.presenter.view.BaseView

/**
 * Reports a report outcome either as success with a user id or as an error message.
 */
interface HomeReportReasonView : BaseView {
    fun reportSuccess(userId: Int)
    fun reportError(errorMsg: String)
}
