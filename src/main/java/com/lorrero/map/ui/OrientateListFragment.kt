/*
 * Shows a paged, distance-sorted list of places around the latitude and longitude passed in the
 * fragment arguments, for picking a location. Each load zips the presenter's orientation call with
 * a page of nearby shops from UserSession, merges and sorts them, and on page one puts a "not show
 * location" row and a city row on top. When page one returns no orientation pois, a
 * reverse-geocode request is sent, and its LocationView callback later replaces the list with
 * shops plus geocoded pois. Row taps post events on LiveDataBus channels, and setSelectPoi marks
 * the chosen row.
 */
package com.lorrero.map.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.location.FeedPoiModel
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ThreadManager
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.map.R
import com.lorrero.map.bean.OrientateResponse
import com.lorrero.map.presenter.LocationPresenter
import com.lorrero.map.utils.DistanceUtils
import app.event.PoiEvent
import app.event.PoiPickEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import com.lorrero.map.view.LocationView
import observer.ResultObserver
import com.keven.ripple.ripple.RippleCreator
import session.UserSession

class OrientateListFragment : BaseLazyFragment() {
    /**
     * Assigned only in lazyLoad; the refresh listeners and the zip callbacks use it, so loads must
     * not start before lazyLoad has run.
     */
    lateinit var pullLoadMoreRecyclerView: PullLoadMoreRecyclerView
    var adapter: CommonRVAdapterV2? = null
    /**
     * Set only in onNext after a successful load, so a failed load-more asks for the same next
     * page again.
     */
    private var currentPage = START_PAGE
    /**
     * Holds only the latest zip subscription; it is disposed before each new load and in
     * onDestroy, so an older request cannot deliver into the list.
     */
    private var loadNearbySimpleObserver: ResultObserver<List<Any>>? = null
    /**
     * Written inside the zip function on the background scheduler and read by the reverse-geocode
     * callback, which puts these shops in front of the geocoded pois.
     */
    private var nearByShopList: List<FeedPoiModel> = mutableListOf<FeedPoiModel>()

    /**
     * Rows are marked chosen when their title equals this poi's title.
     */
    private var selectFeedPoi: FeedPoiModel? = null
    var locationPresenter: LocationPresenter? = null

    /**
     * Pairs a poi with its distance from the requested point so the list can be sorted.
     */
    class DistancedPoi(val poi: FeedPoiModel) {
        var distance: Double = 0.0
    }

    private class DistanceComparator : Comparator<DistancedPoi> {
        override fun compare(o1: DistancedPoi?, o2: DistancedPoi?): Int {
            // A null entry counts as distance 0.0; ascending order puts the nearest poi first.
            return java.lang.Double.compare(o1?.distance ?: 0.0, o2?.distance ?: 0.0) // 升序
        }
    }

    /**
     * Top row of page one; a tap posts PoiEvent(null) on "chose_post_feed_location" and then
     * finishes the host activity.
     */
    class NotShowPositionVH : CommonViewHolder<NotShowPositionVH.NotShowPositionItem> {
        private var titleView: TextView? = null

        constructor(parent: ViewGroup, layoutInflater: LayoutInflater) : super(layoutInflater.inflate(R.layout.item_city_location_layout, parent, false)) {
            titleView = itemView.findViewById(R.id.textview_location_city) as TextView?

            titleView?.text = itemView.context.resources.getString(R.string.not_show_location)
            titleView?.setTextColor(itemView.context.resources.getColor(R.color.color_4A90E2))

            itemView.setOnClickListener {
                /**
                 * 不显示位置信息
                 */
                LiveDataBus.getInstance().getTypedChannel("chose_post_feed_location", PoiEvent::class.java)
                    .postValue(PoiEvent(null))

                // If the context does not resolve to an activity, the event is still posted but
                // nothing is finished.
                AppUtils.findContextActivity(itemView.context)?.finish()
            }

            RippleCreator.Builder(itemView.context)
                .setNormalColor(R.color.color_10FFFFFF)
                .setPressedColor(R.color.color_4D000000)
                .setSelectedColor(R.color.black_item_select)
                .build().applyTo(itemView)
        }

        class NotShowPositionItem
    }

    /**
     * Row built from the address and region of the orientation result; a tap posts its poi as a
     * PoiPickEvent on "click_search_location" and does not close the screen.
     */
    class CityPositionVH : CommonViewHolder<CityPositionVH.CityPositionItem> {

        private var titleView: TextView? = null
        /**
         * 50dp converted to pixels once per holder, used to restore the row height on rebinding.
         */
        private val itemHeight = DensityUtils.dp2px(50f).toInt()

        constructor(parent: ViewGroup, layoutInflater: LayoutInflater) : super(layoutInflater.inflate(R.layout.item_city_location_layout, parent, false)) {
            titleView = itemView.findViewById(R.id.textview_location_city) as android.widget.TextView?
            titleView?.setTextColor(itemView.context.resources.getColor(R.color.color_333333))

            itemView.setOnClickListener {
                LiveDataBus.getInstance().getTypedChannel("click_search_location", PoiPickEvent::class.java)
                    .postValue(PoiPickEvent(getObject().poi))
            }

            RippleCreator.Builder(itemView.context)
                .setNormalColor(R.color.color_10FFFFFF)
                .setPressedColor(R.color.color_4D000000)
                .setSelectedColor(R.color.black_item_select)
                .build().applyTo(itemView)
        }

        /**
         * A row with an empty title is collapsed to height 0 instead of being removed; the else
         * branch must reset the height because a recycled holder may still carry the collapsed 0.
         */
        override fun bindView(t: CityPositionItem) {
            super.bindView(t)

            val title = t.poi?.title
            if (title.isNullOrEmpty()) {
                val layoutParams = itemView.layoutParams
                layoutParams.height = 0
                itemView.layoutParams = layoutParams
            } else {
                val layoutParams = itemView.layoutParams
                layoutParams.height = itemHeight
                itemView.layoutParams = layoutParams

                titleView?.text = t.poi?.title
            }
        }

        class CityPositionItem(val poi: FeedPoiModel)

    }


    companion object {
        /**
         * true while the list comes from the location presenter instead of the orientation result
         */
        var IS_FOREIGN = false

        /**
         * 起始page
         */
        const val START_PAGE = 1
    }

    override fun onDestroy() {
        super.onDestroy()
        loadNearbySimpleObserver?.dispose()
        loadNearbySimpleObserver = null
    }

    /**
     * Builds a new list and leaves the input untouched; for example pois at 300 m and 120 m come
     * back as 120 m then 300 m, and equal distances keep their input order because the sort is
     * stable.
     */
    private fun sortPoiList(
        lat: Double,
        lng: Double,
        poiList: List<FeedPoiModel>
    ): MutableList<FeedPoiModel> {
        val distancedPois = ArrayList<DistancedPoi>()
        var distanced: DistancedPoi
        for (poi in poiList) {
            distanced = DistancedPoi(poi)
            // Longitude goes before latitude for both points in this call.
            distanced.distance = DistanceUtils.getDistance(lng, lat, poi.lng, poi.lat)
            distancedPois.add(distanced)
        }

        /**
         * sort poi
         */
        distancedPois.sortWith(DistanceComparator())

        val sorted = ArrayList<FeedPoiModel>()
        distancedPois.forEach {
            sorted.add(it.poi)
        }
        return sorted
    }

    /**
     * Registered in lazyLoad so the adapter creates NotShowPositionVH for NotShowPositionItem
     * entries.
     */
    class NotShowPositionFactory : CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(
            parent: ViewGroup,
            layoutInflater: LayoutInflater
        ): CommonViewHolder<*> {
            return NotShowPositionVH(parent, layoutInflater)
        }
    }


    class CityPositionFactory : CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(
            parent: ViewGroup,
            layoutInflater: LayoutInflater
        ): CommonViewHolder<*> {
            return CityPositionVH(parent, layoutInflater)
        }
    }

    /**
     * Runs the setup in order: the view, the pull and load-more listeners, an adapter mapping
     * three item classes to their factories, the presenter, and then the first load behind a
     * loading view.
     */
    override fun lazyLoad() {
        pullLoadMoreRecyclerView = view.findViewById(R.id.pullloadmorerecyclerview)
        pullLoadMoreRecyclerView.setLinearLayout()
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(object :
            PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                loadOrientateListAndShopList(START_PAGE)
            }

            override fun onLoadMore() {
                // Requests the page after the last one that loaded successfully.
                loadOrientateListAndShopList(currentPage + 1)
            }
        })
        adapter = CommonRVAdapterV2.newBuilder(activity)
            .addItemType(
                NotShowPositionVH.NotShowPositionItem::class.java,
                NotShowPositionFactory()
            )
            .addItemType(CityPositionVH.CityPositionItem::class.java, CityPositionFactory())
            .addItemType(PoiLocationVH.PoiLocationItem::class.java, PoiLocationFactory())
            .setEmptyText(getString(R.string.no_data))
            .build()
        pullLoadMoreRecyclerView.setAdapter(adapter)

        // Receives the reverse-geocode result requested when page one had no orientation pois.
        locationPresenter = LocationPresenter(object : LocationView() {
            override fun onGetMapBoxOrientateListSuc(t: List<FeedPoiModel>) {
                super.onGetMapBoxOrientateListSuc(t)

                dismissMiddleView()
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted()
                IS_FOREIGN = true

                (t as MutableList<FeedPoiModel>).addAll(0, nearByShopList)
                val list = ArrayList<Any>()
                list.add(NotShowPositionVH.NotShowPositionItem())
                t.forEach {
                    list.add(PoiLocationVH.PoiLocationItem(it, it.title == selectFeedPoi?.title))
                }

                // Replaces the whole list, overwriting the shop-only list that the zip delivered
                // for the same page.
                adapter?.resetData(list.toTypedArray())
            }
        })

        showLoading()
        loadOrientateListAndShopList(START_PAGE)
    }

    fun loadOrientateListAndShopList(page: Int) {
        // When the arguments or their keys are missing, both coordinates fall back to 0.0.
        val lat: Double = arguments?.getDouble("fragment_lat") ?: 0.0
        val lng = arguments?.getDouble("fragment_lng") ?: 0.0

        loadNearbySimpleObserver?.dispose()

        val callLocation = locationPresenter?.loadOrientation(lat, lng, page)

        // Shops are paged 20 at a time by offset; for example, page 3 asks for offset 40 and count
        // 20.
        val call = UserSession.getInstance().loadNearbyShops(
            this,
            lat,
            lng,
            (page - 1) * 20,
            20
        )

        // zip waits for both sources and pairs their first emissions; an error from either one
        // goes to onError.
        loadNearbySimpleObserver = Observable.zip(
            callLocation,
            call, object :
                BiFunction<OrientateResponse, List<FeedPoiModel>, List<Any>> {
                override fun apply(
                    orientateResponse: OrientateResponse,
                    shopPoiList: List<FeedPoiModel>
                ): List<Any> {
                    nearByShopList = shopPoiList
                    if (page == START_PAGE) {
                        val result = orientateResponse.result
                        val pois = result?.pois
                        // On page one with no pois, only the distance-sorted shops are returned,
                        // without the top rows; the reverse-geocode callback fills in the rest
                        // afterwards.
                        if (pois.isNullOrEmpty()) {
                            /**
                             * no poi from the orientation result: ask the location presenter,
                             * show the nearby shops meanwhile
                             */
                            locationPresenter?.reverseGeocode(lat, lng, 10)

                            val p = sortPoiList(lat, lng, shopPoiList)
                            return ArrayList<Any>().apply {
                                p.forEach {
                                    add(
                                        PoiLocationVH.PoiLocationItem(
                                            it,
                                            it.title == selectFeedPoi?.title
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Reached on later pages, or on page one when the orientation result has pois.
                    IS_FOREIGN = false

                    val list = ArrayList<Any>()
                    val mapper = PoiModelMapper()

                    /**
                     * add location
                     */
                    if (page == START_PAGE) {
                        list.add(NotShowPositionVH.NotShowPositionItem())
                        // The city row is derived from the address component and region info of
                        // the orientation result.
                        val model = mapper.fromAddressAndAdInfo(
                            orientateResponse.result?.addressComponent,
                            orientateResponse.result?.adInfo
                        )
                        list.add(CityPositionVH.CityPositionItem(model))
                    }

                    /**
                     * add poi data
                     */
                    orientateResponse.result?.let {
                        val poiModels = ArrayList<FeedPoiModel>()
                        for (poi in it.pois) {
                            val feedPoiModel = mapper.fromPoi(poi)
                            poiModels.add(feedPoiModel)
                        }

                        // Shops are merged before sorting so both sources interleave by distance;
                        // sorting covers only this page, and appended pages are not re-sorted
                        // against earlier ones.
                        poiModels.addAll(shopPoiList)

                        val sorted = sortPoiList(lat, lng, poiModels)
                        sorted.forEach { poi ->

                            list.add(
                                PoiLocationVH.PoiLocationItem(
                                    poi,
                                    poi.title == selectFeedPoi?.title
                                )
                            )
                        }
                    }

                    return list
                }
            })
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<List<Any>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)

                    dismissMiddleView()
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted()

                    // A failure on page one shows the retry view, while a failed load-more only
                    // shows a toast and leaves the list as it was.
                    if (page == START_PAGE) {
                        showRetryView()
                    } else {
                        ToastUtils.showLong(R.string.load_more_fail)
                    }
                }

                override fun onNext(datalist: List<Any>) {
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted()
                    dismissMiddleView()
                    // An empty page shows the end-of-list toast but still moves currentPage
                    // forward, so the next load-more asks for the page after it.
                    if (datalist.isEmpty()) {
                        ToastUtils.showLong(R.string.list_footer_end)
                    } else {
                        if (page == START_PAGE) {
                            adapter?.resetData(datalist.toTypedArray())
                        } else {
                            adapter?.append(datalist.toTypedArray())
                        }
                    }

                    currentPage = page
                }
            })
    }


    override fun setContentView(): Int {
        return R.layout.fragment_pull_loadmore_recyclerview_layout
    }


    /**
     * Retrying always reloads from page one.
     */
    override fun retry() {
        super.retry()
        loadOrientateListAndShopList(START_PAGE)
    }

    override fun doubleClickScrollToTop() {
        pullLoadMoreRecyclerView.smoothScrollToTop()
    }

    /**
     * Matching is by title first, but when both pois have an offline shop the shops' encodeId
     * decides; for example, equal titles with different encodeIds end up not chosen.
     */
    fun setSelectPoi(selectFeedPoi: FeedPoiModel?) {

        // Stored before the adapter check, so a selection made before lazyLoad builds the
        // adapter is still marked in the lists loaded later.
        this.selectFeedPoi = selectFeedPoi
        if (adapter == null) return

        adapter?.data?.forEach {
            if (it is PoiLocationVH.PoiLocationItem) {


                it.chosen = it.poi.title == selectFeedPoi?.title
                val offLineShop = it.poi.offLineShop
                val selectShop = selectFeedPoi?.offLineShop
                if (offLineShop != null && selectShop != null) {
                    it.chosen = offLineShop.encodeId == selectShop.encodeId
                }
            }
        }
        // Every row is redrawn because any row's chosen flag may have changed.
        adapter?.notifyDataSetChanged()
    }
}
