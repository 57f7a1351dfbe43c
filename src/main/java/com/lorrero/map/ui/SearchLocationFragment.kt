/*
 * Shows a paged list of places near a point that match a keyword, taken from the fragment
 * arguments, and lets the host mark one place as selected. lazyLoad builds the pull-to-load list,
 * its adapter and a presenter whose callbacks fill the list, then requests the first page.
 * Refresh, load-more and retry all go through search, which reads the arguments on every call.
 * Each row pairs a FeedPoiModel with a chosen flag computed against selectFeedPoi, and
 * setSelectPoi recomputes that flag on rows already shown.
 */
package com.lorrero.map.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.location.FeedPoiModel
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.map.R
import com.lorrero.map.bean.LocationSearchResponse
import com.lorrero.map.presenter.LocationPresenter
import com.lorrero.map.view.LocationView

class SearchLocationFragment : BaseLazyFragment() {
    companion object{
        const val START_PAGE = 1
    }

    lateinit var pullLoadMoreRecyclerView: PullLoadMoreRecyclerView
    var adapter: CommonRVAdapterV2? = null
    private var selectFeedPoi: FeedPoiModel? = null
    var locationPresenter: LocationPresenter? = null
    /**
     * Last page applied by onSearchLocationListSuc; load-more asks for currentPage + 1, and only a
     * successful list result changes it, so after a failed load-more the same page is requested
     * again.
     */
    var currentPage = START_PAGE
    /**
     * Uses the lateinit list, so this throws if called before lazyLoad has run.
     */
    override fun doubleClickScrollToTop() {
        pullLoadMoreRecyclerView.smoothScrollToTop()
    }

    override fun lazyLoad() {
        pullLoadMoreRecyclerView = view.findViewById(R.id.pullloadmorerecyclerview)
        pullLoadMoreRecyclerView.setLinearLayout()
        adapter = CommonRVAdapterV2.newBuilder(activity)
                .addItemType(PoiLocationVH.PoiLocationItem::class.java, PoiViewHolderCreator())
                .setEmptyText(getString(R.string.no_data))
                .build()
        pullLoadMoreRecyclerView.setAdapter(adapter)
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(object  : PullLoadMoreRecyclerView.PullLoadMoreListener{
            override fun onRefresh() {
                search(START_PAGE)
            }
            override fun onLoadMore() {
                search(currentPage + 1)
            }
        })
        locationPresenter = LocationPresenter(object : LocationView() {
            // This result path always replaces the whole list and leaves currentPage unchanged, so
            // a later load-more continues from the old page number.
            override fun onSearchMapboxLocationSuc(feedPoiModelList: List<FeedPoiModel>) {
                super.onSearchMapboxLocationSuc(feedPoiModelList)
                dismissMiddleView()
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted()
                val poiLocationList = arrayListOf<PoiLocationVH.PoiLocationItem>()
                for (feedPoiModel in feedPoiModelList) {
                    // Rows are matched by title alone, so every place with the selected title is
                    // marked.
                    poiLocationList.add(PoiLocationVH.PoiLocationItem(feedPoiModel, feedPoiModel.title == selectFeedPoi?.title))
                }
                adapter?.resetData(poiLocationList.toTypedArray())
            }

            override fun onSearchLocationListSuc(locationSearchResponse: LocationSearchResponse, page: Int) {
                super.onSearchLocationListSuc(locationSearchResponse, page)
                dismissMiddleView()
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted()
                val mapper = PoiModelMapper()
                val poiLocationList = arrayListOf<PoiLocationVH.PoiLocationItem>()
                for (poi in locationSearchResponse.data) {
                    poiLocationList.add(PoiLocationVH.PoiLocationItem(mapper.fromPoi(poi), poi.title == selectFeedPoi?.title))
                }
                // Page 1 replaces the rows and later pages are appended; for example, after pages
                // 1 and 2 a refresh returning page 1 resets the list to that page only.
                if (page == START_PAGE) {
                    adapter?.resetData(poiLocationList.toTypedArray())
                } else {
                    adapter?.append(poiLocationList.toTypedArray())
                }
                // An empty later page means there is nothing more to load; currentPage still moves
                // to it, so the next load-more asks for the page after it.
                if (page != START_PAGE && poiLocationList.isEmpty()) {
                    ToastUtils.showLong(R.string.list_footer_end)
                }
                currentPage = page
            }

            override fun onSearchLocationListFail(t: Throwable, page: Int) {
                super.onSearchLocationListFail(t, page)
                dismissMiddleView()
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted()
                // A first-page failure swaps in the retry view, whose retry() searches page 1
                // again; a later failure keeps the rows already shown.
                if (page == START_PAGE) {
                    showRetryView()
                } else {
                    ToastUtils.showLong(R.string.load_more_fail)
                }
            }
        })
        // Every presenter callback calls dismissMiddleView, which clears this loading view.
        showLoading()
        search(START_PAGE)
    }

    override fun retry() {
        super.retry()
        search(START_PAGE)
    }

    fun search(page: Int) {
        // Missing arguments fall back to 0.0 coordinates and an empty keyword.
        val lat = arguments?.getDouble("fragment_lat", 0.0)  ?: 0.0
        val lng = arguments?.getDouble("fragment_lng", 0.0) ?: 0.0
        val keyword = arguments?.getString("fragment_keyword", "") ?: ""
        // With an empty keyword no request is sent, so none of the presenter callbacks run for
        // this call.
        if(!keyword.isEmpty()){
            locationPresenter?.searchNearby(lat, lng, page, keyword, OrientateListFragment.IS_FOREIGN)
        }
    }

    /**
     * Registered in lazyLoad for PoiLocationItem rows.
     */
    class PoiViewHolderCreator : CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
            return PoiLocationVH(parent, layoutInflater)
        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_pull_loadmore_recyclerview_layout
    }

    fun setSelectPoi(poi: FeedPoiModel?) {
        // The selection is stored first, so lists loaded later mark it even when lazyLoad has not
        // built the adapter yet; then there are no rows to update.
        selectFeedPoi = poi
        if(adapter == null) return

        // Only PoiLocationItem rows are updated; the whole list is then redrawn because any number
        // of rows may have changed.
        for (item in adapter!!.data) {
            if (item is PoiLocationVH.PoiLocationItem) {
                item.chosen = item.poi.title == poi?.title
            }
        }
        adapter!!.notifyDataSetChanged()
    }
}
