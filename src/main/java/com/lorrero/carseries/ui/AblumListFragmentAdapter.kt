/*
 * Serves a fixed list of title-and-fragment pairs to a view pager, one page per pair, with the
 * pair's string used as the tab title.
 */
package com.lorrero.carseries.ui

import android.util.Pair
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class AblumListFragmentAdapter(fm: FragmentManager, private val fragments:List<Pair<String,Fragment>>) : FragmentPagerAdapter(fm){
    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * The same fragment instance from the list is returned every time the pager asks for this
     * position.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position].second
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragments[position].first
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // super is not called, so pages are never detached
    }
}
