/*
 * Adds to BaseView one callback that hands the implementer a mutable list of filter labels.
 */
package com.quaribex.mcatch.mvp.view

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.FilterLabelBean

interface HomeFragmentView : BaseView {
    fun getFilterTags(tags: MutableList<FilterLabelBean>)
}
