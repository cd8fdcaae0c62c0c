/*
 * Serves a fixed list of fragments to a pager, each titled by the tab string at the same index.
 * The page count follows tabs.size, so fragments must hold at least that many entries or getItem
 * throws.
 */
package com.quaribex.mcatch.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabsFragmentAdapter(fragmentManager:FragmentManager,tabs: List<String>,fragments: List<Fragment>): FragmentPagerAdapter(fragmentManager){

    var tabs:List<String> = tabs
    var fragments:List<Fragment> = fragments
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position]
    }
}
