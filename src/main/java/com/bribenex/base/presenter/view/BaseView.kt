/*
 * Callbacks every MVP screen implements for loading state and errors.
 */
package com.bribenex.base.presenter.view

interface BaseView {

    fun showLoading()

    fun hideLoading()

    /**
     * 错误
     */
    fun onError(errorCode: Int, errorMsg:String, needShowError:Boolean = true)
}
