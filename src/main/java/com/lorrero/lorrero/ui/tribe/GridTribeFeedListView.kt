/*
 * Shows a tribe's posts and members as two swipeable tabs inside a FrameLayout. Construction
 * inflates a layout holding a tab strip and a pager, then turns paging on. setTribe builds the two
 * tab fragments, gives both the same TribeBean, and links the pager and tab strip through a
 * fragment adapter. Child views are looked up through a shared id-to-view cache.
 */
package com.lorrero.lorrero.ui.tribe

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.util.StringUtils
import com.lorrero.base.widget.DisableScrollViewPager
import com.lorrero.base.widget.ViewPageDefaultPagerAdapter
import com.lorrero.base.widget.customTablayout.CustomXTabLayout
import com.lorrero.lorrero.R as AppR
import com.lorrero.feed.ui.tribe.GridTribeAllFeedListFragment
import com.lorrero.tribe.ui.TribeMemberGridFragment
import com.lorrero.ucrop.R

class GridTribeFeedListView : FrameLayout {

    private fun initView(context: Context) {
        // attachToRoot is true, so the inflated children become children of this view and
        // findViewById can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_grid_tribe_list_content, this, true)
        (findCachedView(AppR.id.disablescrollviewpager_tribe_detail) as DisableScrollViewPager).let {
            it.currentItem = 0
            it.setPagingEnabled(true)
        }
    }

    /**
     * Maps a resource id to its found view, so repeated lookups of the pager skip findViewById.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * List order sets pager positions: index 0 is the feed tab and index 1 is the members tab,
     * which the member check below relies on.
     */
    private val tabFragments: MutableList<Pair<String, out Fragment>> = ArrayList()

    // Looks up a child view once and keeps it for later calls; misses are not cached.
    private fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun setTribe(tribeBean: TribeBean) {
        val tribe = tribeBean
        // Each tab title is a label, a middle dot, and a count formatted by StringUtils.numString.
        tabFragments.add(
            Pair(
                "${context.getString(R.string.feed_name)}·${
                    StringUtils.numString(
                        tribeBean.total_forum_post
                    )
                }",
                GridTribeAllFeedListFragment().apply {
                    this.tribeBean = tribe
                })
        )
        tabFragments.add(
            Pair(
                "${context.getString(R.string.member)}·${
                    StringUtils.numString(
                        tribeBean.total_member
                    )
                }",
                TribeMemberGridFragment().apply {
                    this.tribeBean = tribe
                })
        )
        (context as? AppCompatActivity)?.let {
            // This step runs only when the context is an AppCompatActivity, since the adapter
            // needs its supportFragmentManager. In any other context the two fragments are still
            // added to tabFragments, but the pager gets no adapter.
            val itemsPageAdapter =
                ViewPageDefaultPagerAdapter(it.supportFragmentManager, tabFragments)
            (findCachedView(AppR.id.disablescrollviewpager_tribe_detail) as DisableScrollViewPager).adapter =
                itemsPageAdapter
            (findCachedView(AppR.id.tabLayout_tribe_detail) as CustomXTabLayout).setupWithViewPager(
                findCachedView(
                    AppR.id
                        .disablescrollviewpager_tribe_detail
                ) as DisableScrollViewPager
            )

            // Outsiders start on the member tab.
            if (!tribeBean.isTribeMember && !tribeBean.iamLeader()) {
                (findCachedView(AppR.id.disablescrollviewpager_tribe_detail) as DisableScrollViewPager).currentItem = 1
            }
        }
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    /**
     * Both shorter constructors pass null or 0 down to this one, so initView runs exactly once
     * whichever constructor is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }
}
