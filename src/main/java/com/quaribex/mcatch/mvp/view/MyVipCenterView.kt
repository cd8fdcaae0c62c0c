/*
 * Extends BaseView with one argument-free callback that reports a completed payment.
 */
package com.quaribex.mcatch.mvp.view

import com.bribenex.base.presenter.view.BaseView

interface MyVipCenterView : BaseView {

    fun paySuccess()
}
