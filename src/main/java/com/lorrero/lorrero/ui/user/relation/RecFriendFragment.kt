/*
 * Builds a two-page tab screen when lazyLoad runs. It styles the tab strip with a ripple and fills
 * fragmentList with a hot-rank page and then a recommended-user page. It wraps those pages in a
 * pager adapter and binds the tab layout to the pager. The type field chooses the starting page,
 * so it has to be set before lazyLoad for the choice to apply. Every view lookup uses view!!, so
 * lazyLoad needs the fragment's view to exist already.
 */
package com.lorrero.lorrero.ui.user.relation

import android.util.Pair
import androidx.fragment.app.Fragment
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.widget.DisableScrollViewPager
import com.lorrero.base.widget.ViewPageDefaultPagerAdapter
import com.lorrero.base.widget.customTablayout.CustomXTabLayout
import com.lorrero.lorrero.R as AppR
import com.lorrero.ucrop.R
import com.keven.ripple.ripple.RippleCreator

class RecFriendFragment : BaseLazyFragment() {

    /**
     * Only lazyLoad reads this; "worthFollow" opens the second page and any other value, including
     * the empty default, opens the first.
     */
    var type = ""

    override fun setContentView() = 2131493169

    override fun lazyLoad() {
        RippleCreator.Builder(context!!)
                .cornerRadius(4)
                .normalColor(R.color.color_f0f0f0)
                .pressedColor(2131100254)
                .rippleColor(2131100254)
                .build()
                .applyTo(view!!.findViewById<CustomXTabLayout>(AppR.id.customxtablayout_in_rec_friend_fragment))

        // A rebuilt view starts the list again, so the pages are not added twice.
        fragmentList.clear()
        var name = getString(com.lorrero.lorrero.R.string.hot_rank_list_title)
        // The same title string is the tab label and the tag argument used when fetching the page
        // fragment.
        fragmentList.add(Pair(name, getFragmentWithTag(HotRankFragment::class.java, name) as HotRankFragment))
        name = getString(com.lorrero.lorrero.R.string.rec_user_list_title)
        fragmentList.add(Pair(name, getFragmentWithTag(RecommendUserListFragment::class.java, name) as RecommendUserListFragment))
        if (activity != null) {
            // The adapter is built over childFragmentManager, so the pages are nested inside this
            // fragment.
            viewPagerAdapter = ViewPageDefaultPagerAdapter(childFragmentManager, fragmentList)
        }
        view!!.findViewById<DisableScrollViewPager>(AppR.id.disablescrollviewpager_in_rec_friend_fragment).setPagingEnabled(false)
        view!!.findViewById<DisableScrollViewPager>(AppR.id.disablescrollviewpager_in_rec_friend_fragment).adapter = viewPagerAdapter
        view!!.findViewById<CustomXTabLayout>(AppR.id.customxtablayout_in_rec_friend_fragment)
                .setupWithViewPager(view!!.findViewById<DisableScrollViewPager>(AppR.id.disablescrollviewpager_in_rec_friend_fragment))
        //定向添加关注
        if (type == "worthFollow"){
            // Index 1 is the recommended-user page, because it was the second pair added to
            // fragmentList.
            view!!.findViewById<DisableScrollViewPager>(AppR.id.disablescrollviewpager_in_rec_friend_fragment).currentItem = 1
        }else {
            view!!.findViewById<DisableScrollViewPager>(AppR.id.disablescrollviewpager_in_rec_friend_fragment).currentItem = 0
        }
    }

    lateinit var viewPagerAdapter: ViewPageDefaultPagerAdapter
    /**
     * Each pair is a tab title and its page, and list order is tab order.
     */
    var fragmentList = mutableListOf<Pair<String, out Fragment>>()
}
