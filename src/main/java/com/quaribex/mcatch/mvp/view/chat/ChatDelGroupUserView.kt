package com.quaribex.mcatch.mvp.view.chat

import com.bribenex.base.presenter.view.BaseView

/**
 * Adds one argument-free callback signalling that a group member was deleted.
 */
interface ChatDelGroupUserView : BaseView {
    fun onDelSuccess()
}
