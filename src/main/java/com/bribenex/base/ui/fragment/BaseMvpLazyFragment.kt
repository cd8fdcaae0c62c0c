package com.bribenex.base.ui.fragment

import com.bribenex.base.presenter.BasePresenter

/**
 * A BaseMvpFragment that loads its data only when first shown to the user.
 */
abstract class BaseMvpLazyFragment<T : BasePresenter<*>> : BaseMvpFragment<T>() {
    private var firstVisible = true

    override fun onResume() {
        super.onResume()
        // The flag lives in the instance, so a re-created fragment loads again on its first
        // resume.
        if (firstVisible) {
            firstVisible = false
            onFragmentFirstVisible()
        }
    }

    open fun onFragmentFirstVisible() {}
}
