/*
 * Opened through the router path "shopFeeds", this activity shows one shop's feeds in two tabs,
 * each a ShopFeedListFragment. It first injects the shop id from the intent and closes itself when
 * the id is null or empty. Each fragment receives the id and a rate flag of 0 or 1 through its
 * arguments, and the pager's adapter holds both title–fragment pairs. The tab layout is then
 * linked to that pager.
 */
package com.lorrero.feed.ui.feed.shop

import android.os.Bundle
import android.util.Pair
import androidx.fragment.app.Fragment
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.widget.DisableScrollViewPager
import com.lorrero.base.widget.ViewPageDefaultPagerAdapter
import com.lorrero.base.widget.customTablayout.CustomXTabLayout
import com.lorrero.feed.R
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route

@Route("shopFeeds")
class ShopFeedListActivity : BaseActivity() {

    @InjectParam(key = "shopEncodeId")
    var shopEncodeId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_feed_list)

        // This must run before the check below; otherwise shopEncodeId is still null and the
        // activity would always finish.
        Router.injectParams(this)

        // A missing or empty id closes the screen before any fragment or adapter is built.
        if (shopEncodeId.isNullOrEmpty()) {
            finish()
            return
        }

        val fragmentList: MutableList<Pair<String, out Fragment>> = ArrayList()
        val allTitle = getString(R.string.all_shop_feed_title)
        fragmentList.add(
            Pair.create(
                allTitle,
                getFragmentWithTag(
                    ShopFeedListFragment::class.java,
                    allTitle
                ).apply {
                    this.arguments = Bundle().apply {
                        // The label on this is needed because, inside Bundle().apply, a bare this
                        // is the Bundle.
                        putString(ShopFeedListFragment.SHOP_ENCODE_ID, this@ShopFeedListActivity.shopEncodeId)
                        // The fragment's lazyLoad turns flag 0 into an all-feeds list; any other
                        // value, such as the 1 below, selects the other list.
                        putInt(ShopFeedListFragment.SHOP_RATE_FEED, 0)
                    }
                })
        )

        val evaluationTitle = getString(R.string.shop_feed_with_rate_title)
        fragmentList.add(
            Pair.create(
                evaluationTitle,
                getFragmentWithTag(
                    ShopFeedListFragment::class.java,
                    evaluationTitle
                ).apply {
                    this.arguments = Bundle().apply {
                        putString(ShopFeedListFragment.SHOP_ENCODE_ID, this@ShopFeedListActivity.shopEncodeId)
                        putInt(ShopFeedListFragment.SHOP_RATE_FEED, 1)
                    }
                })
        )

        findViewById<DisableScrollViewPager>(R.id.viewpager_shop_feed_list)
            .adapter = ViewPageDefaultPagerAdapter(supportFragmentManager, fragmentList)

        findViewById<CustomXTabLayout>(R.id.tabLayout_shop_feed_list)
            .setupWithViewPager(findViewById<DisableScrollViewPager>(R.id.viewpager_shop_feed_list))
    }
}
