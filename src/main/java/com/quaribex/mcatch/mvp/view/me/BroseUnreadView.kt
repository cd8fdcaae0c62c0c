/*
 * Callbacks that deliver two separate results: an UnreadBean with unread data and a RongTokenBean,
 * each through its own method.
 */
package com.quaribex.mcatch.mvp.view.me

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.RongTokenBean
import com.quaribex.mcatch.data.protocal.bean.UnreadBean

interface BroseUnreadView : BaseView {

    fun getUnread(unreadBean: UnreadBean)

    fun onRongToken(rongTokenBean: RongTokenBean)

}
