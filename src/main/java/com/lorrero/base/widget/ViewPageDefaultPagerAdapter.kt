/*
 * Pages a list of titled fragments through a FragmentStatePagerAdapter. Each pair's first value is
 * the page title and its second is the fragment returned for that position. The adapter keeps the
 * list it is given, so both setFragmentList and outside changes to that list change the pages, and
 * setFragmentList calls notifyDataSetChanged to refresh the pager. Visibility hints are set true
 * when a fragment is handed out and false when its page is torn down.
 */
package com.lorrero.base.widget

import android.util.Pair
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

open class ViewPageDefaultPagerAdapter(
    fm: FragmentManager,
    fragmentList: MutableList<Pair<String, out Fragment>>
) :
    FragmentStatePagerAdapter(fm) {
    var fragmentList: MutableList<Pair<String, out Fragment>> = ArrayList()
        private set

    init {
        // Stores the caller's list reference itself rather than a copy.
        this.fragmentList = fragmentList
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Guards against positions past the end once the list has shrunk, e.g. after
        // setFragmentList with fewer pages.
        if (position < fragmentList.size) {
            fragmentList[position].second.userVisibleHint = false
        }
        // By default super is skipped, so the base class does not remove the page's fragment; a
        // subclass returns true from isDestoryItem to let that removal run.
        if (isDestoryItem())
            super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        val fragment = fragmentList[position].second
        fragment.userVisibleHint = true
        return fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentList[position].first
    }

    open fun isDestoryItem(): Boolean {
        return false;
    }

    fun setFragmentList(newfragmentList: List<Pair<String, out Fragment>>) {
        fragmentList.clear()
        if (!newfragmentList.isNullOrEmpty())
            fragmentList.addAll(newfragmentList)
        notifyDataSetChanged()
    }


}
