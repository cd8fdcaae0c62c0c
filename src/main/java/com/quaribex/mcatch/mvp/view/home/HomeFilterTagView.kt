package com.quaribex.mcatch.mvp.view.home

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.AddHomeFilterRespBean
import com.quaribex.mcatch.data.protocal.bean.SystemLabelBean

/**
 * Declares the callbacks for picking home filter tags: the system label list and the result of
 * adding a filter.
 */
interface HomeFilterTagView: BaseView {

    fun getSystemLabels(systemLabels: List<SystemLabelBean>)

    /**
     * Echoes back the tags string sent with the request next to the response.
     */
    fun addFilterResult(addHomeFilterRespBean: AddHomeFilterRespBean, tags: String)
}
