/*
 * Shows a lazily loaded feed list for one shop. lazyLoad reads the shop id and rate flag from the
 * arguments, creates a FeedApiPresenter around a listener, and then defers to the base class. A
 * pull-down refresh requests offset 0, and a pull-up requests from the current feed count; both
 * pass the flag along. The listener's callbacks end the loading indicators. On success they
 * replace or append feeds; on failure they show a retry view or a toast.
 */
package com.lorrero.feed.ui.feed.shop

import androidx.fragment.app.FragmentActivity
import app.callback.CarSerieFeedListener
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.feed.R
import com.lorrero.feed.presenter.FeedApiPresenter
import com.lorrero.feed.ui.feed.list.BaseFeedFragment
import com.lorrero.feed.ui.feed.list.linear.FeedLinearItemAdapterContainer

class ShopFeedListFragment : BaseFeedFragment<FeedLinearItemAdapterContainer>() {

    companion object {
        /**
         * These argument keys are written by ShopFeedListActivity when it builds each tab.
         */
        var SHOP_RATE_FEED = "shop_rate_feed"
        var SHOP_ENCODE_ID = "shop_encode_id"
    }

    var shopEncodeId: String? = null
    /**
     * This is true when the rate flag is 0, and it is passed as the last argument of every
     * loadShopFeeds call.
     */
    var isAllShopFeed = true

    /**
     * The presenter stays null until lazyLoad passes the id check, so the ?. calls below send no
     * request for a missing id.
     */
    var feedApiPresenter: FeedApiPresenter? = null

    override fun createFeedItemAdapterContainer(): FeedLinearItemAdapterContainer {
        val activity: FragmentActivity = activity!!
        return FeedLinearItemAdapterContainer(activity)
    }

    override fun getFeedView():CarSerieFeedListener {
        return object : CarSerieFeedListener() {

            override fun onLoadShopFeedListFail(e: Throwable?, page: Int) {
                super.onLoadShopFeedListFail(e, page)
                this@ShopFeedListFragment.dismissMiddleView()
                pullLoadmoreRecyclerview.setPullLoadMoreCompleted()
                // With no feeds shown, a retry view replaces the list; otherwise the loaded feeds
                // stay and only a toast reports the failure.
                if (mFeedItemAdapterContainer.getFeedCount() == 0) {
                    this@ShopFeedListFragment.showRetryView()
                } else {
                    ToastUtils.showLong(R.string.load_failed)
                }
            }

            override fun onLoadShopFeedListSuc(data: MutableList<FeedBean>?, indexPage: Int) {
                super.onLoadShopFeedListSuc(data, indexPage)

                this@ShopFeedListFragment.dismissMiddleView()
                pullLoadmoreRecyclerview.setPullLoadMoreCompleted()
                // indexPage is the requested offset; offset 0 is a refresh, so the old feeds are
                // replaced rather than appended.
                if (indexPage == 0) {
                    mFeedItemAdapterContainer.clearFeeds()
                }
                // A null result appends nothing, so a refresh that returns null leaves the list
                // empty.
                mFeedItemAdapterContainer.appendFeeds(data ?: ArrayList())
            }

        }
    }

    override fun lazyLoad() {
        // A missing argument becomes "", which the next check treats the same as null.
        shopEncodeId = arguments?.getString(SHOP_ENCODE_ID) ?: ""
        if (shopEncodeId.isNullOrEmpty()) {
            return
        }

        // A missing argument bundle yields null and falls to else (false), while a bundle lacking
        // the key yields getInt's default 0 (true).
        isAllShopFeed = when (arguments?.getInt(SHOP_RATE_FEED)) {
            0 -> {
                true
            }
            else -> {
                false
            }
        }

        feedApiPresenter = FeedApiPresenter(getFeedView())

        // This runs only after the presenter is set, so any load the base class starts will find
        // it.
        super.lazyLoad()
    }

    /**
     * A refresh always asks for at least 20 items from offset 0: a pageSize of 15 requests 20, and
     * 45 requests 45.
     */
    override fun onPullDownRefreshBegin(pageSize: Int) {
        feedApiPresenter?.loadShopFeeds(
            shopEncodeId,
            0,
            if(pageSize <= 20){20}else{pageSize},
            isAllShopFeed
        )
    }

    /**
     * The offset is the current feed count; for example, 40 loaded feeds request 20 more from
     * offset 40. Any non-zero offset appends, because only offset 0 clears the list on success.
     */
    override fun onPullUpLoadMoreBegin() {
        feedApiPresenter?.loadShopFeeds(
            shopEncodeId,
            mFeedItemAdapterContainer.getFeedCount(),
            20,
            isAllShopFeed
        )
    }
}
