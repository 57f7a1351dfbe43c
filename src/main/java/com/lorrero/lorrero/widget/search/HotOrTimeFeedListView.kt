/*
 * Hosts two feed fragments in R.id.content, one sorted by hot order at index 0 and one by time
 * order at index 1, and switches between them from two tab views. selectFragment adds a fragment
 * the first time it is chosen, shows it, hides every other fragment, notifies fragments that
 * implement SelectionListener, and commits allowing state loss. The view's context must be an
 * AppCompatActivity, because the fragment manager is taken from it. init, onClick and setKeyWord
 * keep the tabs' selected state matched to the fragment shown, with the time tab as the default.
 */
package com.lorrero.lorrero.widget.search

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity

import com.lorrero.base.module.rest.services.SearchService
import com.lorrero.base.ui.BaseFragment
import com.lorrero.base.ui.SelectionListener
import com.lorrero.base.util.StringUtils
import com.lorrero.lorrero.R
import com.lorrero.lorrero.ui.search.detail.KeyWordPostOrderFeedListFragment

import app.context.AppContextHolder

class HotOrTimeFeedListView : FrameLayout, View.OnClickListener {
    private val fragmentList = ArrayList<BaseFragment>()
    /**
     * Holds the indices already queued for adding. A fragment whose add transaction has not yet
     * run still reports isAdded as false, so this set stops a second add with the same tag, such
     * as "1".
     */
    private val addedFragmentIds = HashSet<Int>()
    private fun selectFragment(newIndex: Int, lastIndex: Int) {
        val fragment = fragmentList[newIndex]
        val fragmentManager = (getContext() as AppCompatActivity?)!!
                .supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            if (!addedFragmentIds.contains(newIndex)) {
                addedFragmentIds.add(newIndex)
                transaction.add(R.id.content, fragment, newIndex.toString() + "")
            }
        }
        val size = fragmentList.size
        for (i in 0 until size) {
            val frag = fragmentList[i]
            if (newIndex == i) {
                transaction.show(frag)
            } else {
                transaction.hide(frag)
            }
        }
        if (fragment is SelectionListener) {
            fragment.onItemSelected()
        }
        // A negative lastIndex skips the unselect call. init passes 0, so the hot fragment gets
        // onItemUnselected even though it was never shown.
        if (lastIndex >= 0) {
            val lastFragment = fragmentList[lastIndex]
            if (lastFragment is SelectionListener) {
                lastFragment.onItemUnselected()
            }
        }
        // The commit is asynchronous and allows state loss, so show and hide take effect later and
        // still go through after the activity has saved its state.
        transaction.commitAllowingStateLoss()
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    fun init(context: Context) {
        LayoutInflater.from(context).inflate(2131493206, this, true)
        val hotOrderFeedListFragment = KeyWordPostOrderFeedListFragment()
        hotOrderFeedListFragment.postOrder = SearchService.HOT_POSTORDER
        val timeOrderFeedListFragment = KeyWordPostOrderFeedListFragment()
        timeOrderFeedListFragment.postOrder = SearchService.TIME_POSTORDER
        fragmentList.add(hotOrderFeedListFragment)
        fragmentList.add(timeOrderFeedListFragment)
        findViewById<TextView>(R.id.hot_sort_tab).setOnClickListener(this)
        findViewById<TextView>(R.id.lastest_sort_tab).setOnClickListener(this)
        findViewById<TextView>(R.id.hot_sort_tab).isSelected = false
        findViewById<TextView>(R.id.lastest_sort_tab).isSelected = true
        selectFragment(1, 0)
    }

    /**
     * Both tabs are cleared first and then only the clicked one is set. An id that matches neither
     * tab would leave both unselected, but only the two tabs have this listener.
     */
    override fun onClick(v: View?) {
        findViewById<TextView>(R.id.hot_sort_tab).isSelected = false
        findViewById<TextView>(R.id.lastest_sort_tab).isSelected = false
        when (v?.id) {
            R.id.hot_sort_tab -> {
                selectFragment(0, 1)
                findViewById<TextView>(R.id.hot_sort_tab).isSelected = true
            }
            R.id.lastest_sort_tab -> {
                selectFragment(1, 0)
                findViewById<TextView>(R.id.lastest_sort_tab).isSelected = true
            }
        }
    }

    /**
     * The count passes through StringUtils.numString before being formatted into the string
     * resource.
     */
    fun setFeedCount(size: Int) {
        findViewById<TextView>(R.id.textview_feed_count)
                .setText(AppContextHolder.getContext().getString(2131820823, StringUtils.numString(size)))
    }

    /**
     * Each KeyWordPostOrderFeedListFragment gets a reference to this view and the new keyword, and
     * the view then goes back to the time tab whichever tab was showing.
     */
    fun setKeyWord(keyWord: String) {
        for (fragment in fragmentList) {
            if (fragment is KeyWordPostOrderFeedListFragment) {
                (fragment as KeyWordPostOrderFeedListFragment).hotOrTimeFeedListView = this
                (fragment as KeyWordPostOrderFeedListFragment).setKeyWord(keyWord)
            }
        }
        findViewById<TextView>(R.id.hot_sort_tab).isSelected = false
        findViewById<TextView>(R.id.lastest_sort_tab).isSelected = true
        selectFragment(1, 0)
    }
}
