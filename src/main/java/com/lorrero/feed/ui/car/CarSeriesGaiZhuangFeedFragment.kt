/*
 * Shows a grid feed for one car series, loaded through FeedPresenter's
 * loadCarSerieGaiZhuangFeedList with an optional keyword from the fragment arguments. lazyLoad
 * reads the series id and keyword before anything is requested, startLoadFeedListData fetches the
 * first 20 items, and onPushLoadMore asks for 20 more starting at the current feed count. The
 * presenter's listener hands results to putFeedList or loadFeedListFail.
 */
package com.lorrero.feed.ui.car

import app.callback.CarSerieFeedListener
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.util.DensityUtils
import com.lorrero.feed.presenter.FeedPresenter
import com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment

class CarSeriesGaiZhuangFeedFragment : BaseGirdFeedListFragment() {

    companion object {

        /**
         * Callers use these getters to build arguments with the same keys lazyLoad reads.
         */
        fun getGaiZhuangExtrawordsKey(): String {
            return GAI_ZHUANG_EXTRAWORDS_KEY
        }

        fun getCarSerieIdKey(): String {
            return CAR_SERIE_ID_KEY
        }

        private var GAI_ZHUANG_EXTRAWORDS_KEY = "GAI_ZHUANG_EXTRAWORDS_KEY"

        private var CAR_SERIE_ID_KEY = "CAR_SERIE_ID_KEY"

    }

    var carSerieId = 0
    var extrawordsKey: String? = null

    var feedPresenter: FeedPresenter? = null

    override fun initPresenter() {
        feedPresenter = FeedPresenter(object : CarSerieFeedListener() {

            override fun onLoadCarSerieGaiZhuangFeedListSuc(list: MutableList<FeedBean>?, page: Int, keyword: String?) {
                super.onLoadCarSerieGaiZhuangFeedListSuc(list, page, keyword)
                // A null list becomes an empty one, so putFeedList always gets a list for the
                // page.
                putFeedList(list ?: ArrayList(), page)
            }

            override fun onLoadCarSerieGaiZhuangFeedListFail(e: Throwable?, page: Int, keyword: String?) {
                super.onLoadCarSerieGaiZhuangFeedListFail(e, page, keyword)
                loadFeedListFail(e, page)
            }

        })
    }

    override fun initView() {
        super.initView()
        // Sets the top padding to 10dp converted to pixels and keeps the other three sides.
        pullLoadMoreRecyclerView?.setPadding(pullLoadMoreRecyclerView?.paddingLeft ?: 0,
                DensityUtils.dp2px(10f).toInt(),
                pullLoadMoreRecyclerView?.paddingRight ?: 0,
                pullLoadMoreRecyclerView?.paddingBottom ?: 0)
    }

    override fun lazyLoad() {
        extrawordsKey = arguments?.getString(GAI_ZHUANG_EXTRAWORDS_KEY)
        carSerieId = arguments?.getInt(CAR_SERIE_ID_KEY, 0) ?: 0
        // 0 is both the default and the missing-argument value, so without a series id nothing
        // loads.
        if (carSerieId == 0) return
        super.lazyLoad()
    }

    override fun startLoadFeedListData() {
        feedPresenter?.loadCarSerieGaiZhuangFeedList(
                0, 20,
                extrawordsKey, carSerieId.toString())
    }

    override fun onPushLoadMore() {
        super.onPushLoadMore()
        // The offset is the number of feeds already shown: with 40 loaded, the request is for 20
        // starting at 40.
        feedPresenter?.loadCarSerieGaiZhuangFeedList(
                feedAdapterContainer?.feeds?.size ?: 0, 20,
                extrawordsKey, carSerieId.toString())
    }

    override fun loadHeaderData() {
    }
}
