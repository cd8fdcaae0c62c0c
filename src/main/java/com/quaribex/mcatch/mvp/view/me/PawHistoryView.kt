/*
 * Paw history callbacks: the loaded HistoryPawBean list on success, or a failure signal with no
 * argument.
 */
package com.quaribex.mcatch.mvp.view.me

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.HistoryPawBean

interface PawHistoryView : BaseView {

    fun getPawHistoryList(pawHistoryPawBeans: List<HistoryPawBean>)

    fun getPawHistoryFailed()
}
