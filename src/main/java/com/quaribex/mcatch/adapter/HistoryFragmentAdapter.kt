/*
 * Serves a fixed fragment list to a view pager: each position returns the fragment at that index,
 * and the page count is the list size.
 */
package com.quaribex.mcatch.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HistoryFragmentAdapter(fragmentManager: FragmentManager, var fragments: List<Fragment>) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
