/*
 * Single callback confirming that a feedback submission succeeded.
 */
package com.quaribex.mcatch.mvp.view.me

import com.bribenex.base.presenter.view.BaseView

interface FeedbackView : BaseView {

    fun onFeedbackSuccess()
}
