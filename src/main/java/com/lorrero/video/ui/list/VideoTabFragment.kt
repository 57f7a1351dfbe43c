/*
 * Hosts the video section's tabs. Once lazily loaded, it asks the presenter for categories, puts
 * two fixed categories in front, and builds one child fragment per category inside a pager linked
 * to a custom tab layout. The presenter answers through showCategories or onError. retry asks it
 * again, and onDestroy detaches it. Reselecting a tab is passed on to that tab's page when the
 * page implements TabReselectListener.
 */
package com.lorrero.video.ui.list

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.lorrero.base.entity.video.Category
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.SelectionListener
import com.lorrero.base.widget.DisableScrollViewPager
import com.lorrero.base.widget.ViewPageDefaultPagerAdapter
import com.lorrero.base.widget.customTablayout.CustomXTabLayout.OnTabSelectedListener
import com.lorrero.base.widget.customTablayout.CustomXTabLayout.Tab
import com.lorrero.video.R
import com.lorrero.video.presenter.VideoTabPresenter
import com.lorrero.video.widget.VideoTabFragmentXTabLayout
import com.lorrero.video.presenter.IVideoTabPresenter
import com.lorrero.video.view.VideoTabView
import session.UserSession

class VideoTabFragment : BaseLazyFragment(), VideoTabView,
    SelectionListener {

    /**
     * Created only in lazyLoad, so it is null until the first lazy load; onDestroy and retry check
     * for that before using it.
     */
    private var presenter: IVideoTabPresenter? = null


    override fun lazyLoad() {
        // Pad the top of the page by the system window inset
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.setPadding(
                v.paddingLeft, insets.systemWindowInsetTop, v.paddingRight, v.paddingBottom
            )
            // The same insets object is returned, so they are not consumed and other views still
            // receive them.
            insets
        }
        view.findViewById<DisableScrollViewPager>(R.id.viewPager).setPagingEnabled(false)
        view.findViewById<VideoTabFragmentXTabLayout>(R.id.tabLayout)
            .setOnTabSelectedListener(object : OnTabSelectedListener {
                override fun onTabSelected(tab: Tab) {}
                override fun onTabUnselected(tab: Tab) {}
                override fun onTabReselected(tab: Tab) {
                    // Tag under which the pager adapter registers the page fragment
                    val viewPagerTag =
                        "android:switcher:" + view.findViewById<DisableScrollViewPager>(R.id.viewPager).getId() + ":" + tab.getPosition()
                    // A null result, for a page the adapter has not created yet, fails the
                    // is-check below, so the reselect is ignored.
                    val fragment = childFragmentManager.findFragmentByTag(viewPagerTag)
                    if (fragment is TabReselectListener) {
                        (fragment as TabReselectListener).onTabReselected()
                    }
                }
            })
        // The loading view stays until showContent dismisses it or onError replaces it with the
        // retry view.
        showLoading()
        presenter = VideoTabPresenter(this)
        // The presenter reports back through showCategories on success or onError on failure.
        presenter!!.loadCategories()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun setContentView(): Int {
        return R.layout.fragment_tab_video
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            // Runs only if lazyLoad ever created the presenter.
            presenter!!.onDetach()
        }
    }

    private fun showContent(
        categories: MutableList<Category>
    ) {
        dismissMiddleView()
        // Holds the (title, fragment) pairs in tab order for the adapter.
        val tabs: MutableList<Pair<String, out Fragment>> = ArrayList()
        // Counts loop passes, so it equals the tab index. For loaded [A, B], the list is [id 0, id
        // -1, A, B] and only index 1 gets VideoFollowFragment.
        var position = 0
        for (category in categories) {
            val fragment: Fragment
            // The second tab lists followed videos
            if (position == 1) {
                fragment = getFragmentWithTag(
                    VideoFollowFragment::class.java,
                    category.name
                )
            } else {
                fragment = getFragmentWithTag(
                    VideoFragment::class.java,
                    category.name
                )
            }
            // Each page reads its category id under "id": 0 for the first fixed tab, -1 for the
            // follow tab.
            putFragmentIntArguments(fragment, "id", category.id)
            tabs.add(Pair(category.name, fragment))
            position++
        }

        val adapter =
            ViewPageDefaultPagerAdapter(childFragmentManager, tabs)
        val rootView = view
        rootView.findViewById<DisableScrollViewPager>(R.id.viewPager).setAdapter(adapter)
        view.findViewById<VideoTabFragmentXTabLayout>(R.id.tabLayout)
            .setupWithViewPager(view.findViewById<DisableScrollViewPager>(R.id.viewPager))
    }

    override fun showCategories(categories: MutableList<Category>) {
        // Inserts the fixed categories into the caller's list in place, ahead of the loaded ones.
        // showContent relies on the id -1 entry sitting at index 1 to give it the follow page.
        categories.add(0, Category(0, "编辑推荐"))
        categories.add(1, Category(-1, "订阅"))
        showContent(categories)
    }

    override fun onError(error: String) {
        Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
        // The retry view leads back to retry, which reloads the categories.
        showRetryView()
    }

    override fun retry() {
        super.retry()
        // Does nothing if no presenter was ever created.
        presenter?.loadCategories()
    }

    override fun onItemSelected() {

    }

    override fun onItemUnselected() {

    }

    /**
     * Page fragments implement this to react when their already-selected tab is tapped again.
     */
    interface TabReselectListener {
        fun onTabReselected()
    }

    override fun onResume() {
        super.onResume()
        UserSession.getInstance().onPageStart("video tab")
    }

    override fun onPause() {
        super.onPause()
        // Closes the page session that onResume opened under the same name.
        UserSession.getInstance().onPageEnd("video tab")
    }
}
