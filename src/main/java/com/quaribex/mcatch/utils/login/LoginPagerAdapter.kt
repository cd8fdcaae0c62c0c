/*
 * Pages a fixed list of ready-made views. instantiateItem adds the view at a position and returns
 * that view itself as the page key, so isViewFromObject compares by identity and destroyItem
 * removes that same view.
 */
package com.quaribex.mcatch.utils.login

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages the log-in and sign-up views of LoginActivity.
 */
class LoginPagerAdapter(private val views: List<View>) : PagerAdapter() {

    override fun getCount() = views.size

    override fun isViewFromObject(view: View, any: Any) = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        views[position].also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
