/*
 * Label callbacks: one receives the system label list, the other the name passed back when a label
 * check succeeds.
 */
package com.quaribex.mcatch.mvp.view.login

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.SystemLabelBean

interface TagsView : BaseView {

    fun getSystemLabels(labels: List<SystemLabelBean>)

    fun checkLabelsSuccess(name: String)

}
