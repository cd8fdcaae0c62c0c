package com.quaribex.mcatch.mvp.view.chat

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.MatchUserBean

/**
 * Adds one callback that delivers matched users as a single bean.
 */
interface ChatMatchUserView : BaseView {
    fun onMatchUserList(matchUserBean: MatchUserBean)
}
