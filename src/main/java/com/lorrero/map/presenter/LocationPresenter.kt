/*
 * Fetches nearby places and keyword search results from two HTTP services and delivers them to a
 * LocationView. Callers pass WGS-84 coordinates. They are converted to GCJ-02 for the
 * apis.map.qq.com service, and the returned points are converted back to WGS-84. Mapbox features
 * are turned into FeedPoiModel through toFeedPoi. Network calls run on executors from
 * ThreadManager, results arrive on the Android main thread, and each subscribing method registers
 * its Disposable with addTask. An empty first page of nearby places falls back to reverseGeocode,
 * and searchNearby with its retry flag hands page 1 to searchKeyword.
 */
package com.lorrero.map.presenter

import com.lorrero.base.entity.location.FeedPoiModel
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.JZLocationConverter
import com.lorrero.base.util.ThreadManager
import com.lorrero.map.bean.LocationSearchResponse
import com.lorrero.map.bean.OrientateResponse
import com.lorrero.map.bean.SearchMapBoxLocationResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import com.lorrero.map.model.rest.LocationService
import com.lorrero.map.model.rest.SearchMapboxLocationService
import com.lorrero.map.view.LocationView
import retrofit2.Retrofit
import observer.ResultObserver
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Collections

class LocationPresenter(locationView: LocationView) : BasePresenterImpl() {
    /**
     * Nullable so that onDetch can drop the view; every callback reaches it through view?., so
     * results that arrive after detaching are discarded.
     */
    var view: LocationView? = locationView
        private set
    /**
     * Both services are created in init, each with its own Retrofit instance and OkHttpClient, so
     * they share no connection pool.
     */
    private var locationService: LocationService
    private var mapboxService: SearchMapboxLocationService

    init {
        locationService = Retrofit.Builder()
            .baseUrl("https://apis.map.qq.com")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient())
            .build()
            .create(LocationService::class.java)

        mapboxService = Retrofit.Builder()
            .baseUrl("https://api.mapbox.com")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient())
            .build()
            .create(SearchMapboxLocationService::class.java)
    }

    /**
     * Subscribes to loadOrientation on the main thread and sends either the page or a Mapbox
     * fallback to the view.
     */
    fun loadNearbyPois(lat: Double, lng: Double, page_index: Int) {
        val task = loadOrientation(lat, lng, page_index)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<OrientateResponse>() {
                override fun onNext(t: OrientateResponse) {
                    // An empty first page falls back to Mapbox reverse geocoding
                    if (page_index == 1) {
                        // isNullOrEmpty also covers a null result or a null pois list. An empty
                        // page after the first still goes to onOrientateListSuc. The fallback
                        // results arrive through onGetMapBoxOrientateListSuc instead, and the 10
                        // is passed as reverseGeocode's page argument.
                        if (t.result?.pois.isNullOrEmpty()) {
                            reverseGeocode(lat, lng, 10)
                            return
                        }
                    }
                    view?.onOrientateListSuc(t, page_index)
                }

                override fun onError(e: Throwable) {
                    // The base observer handles the error first, then the view is told which page
                    // failed.
                    super.onError(e)
                    view?.onOrientateListFail(e, page_index)
                }


            })
        addTask(task)
    }

    /**
     * Returns a cold Observable without subscribing, so the caller chooses the delivery thread and
     * must add the subscription to a task. The location is sent as "lat,lng" in GCJ-02, with 20
     * results per page.
     */
    fun loadOrientation(wgslat: Double, wgslng: Double, page_index: Int): Observable<OrientateResponse> {
        var gcj02 = JZLocationConverter.wgs84ToGcj02(JZLocationConverter.LatLng(wgslat, wgslng))
        return locationService.loadOrientateList(gcj02.latitude.toString() + "," + gcj02.longitude.toString(), "page_size=20;page_index=${page_index}")
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .map(object : Function<OrientateResponse, OrientateResponse> {
                override fun apply(t: OrientateResponse): OrientateResponse {
                    // Strip the nation code prefix from the city code
                    var cityCode = t.result?.adInfo?.cityCode?.trim() ?: ""
                    var nationCode = t.result?.adInfo?.nationCode?.trim() ?: ""
                    // For example, with nationCode "12" and cityCode "12345", the first two
                    // characters are removed, leaving "345". An empty nationCode matches trivially
                    // and removes nothing.
                    if (cityCode.contains(nationCode)) {
                        cityCode = cityCode.removeRange(0, nationCode.length)
                    }

                    t.result?.adInfo?.cityCode = cityCode
                    // Convert the poi coordinates back to WGS-84
                    t.result?.pois?.forEach {

                        // A poi without a location is converted from 0.0,0.0, and the assignments
                        // below do nothing because location is null.
                        var convert = JZLocationConverter.gcj02ToWgs84(JZLocationConverter.LatLng(it.location?.lat ?: 0.0, it.location?.lng ?: 0.0))
                        it.location?.lat = convert.latitude
                        it.location?.lng = convert.longitude

                        // Each poi's cityCode is replaced by its adcode, or by "" when the adcode
                        // is missing.
                        it.adInfo?.cityCode = it.adInfo?.adcode ?: ""
                    }
                    // The response is changed in place and the same object is emitted.
                    return t
                }
            })
    }

    /**
     * Sends the WGS-84 coordinates to Mapbox unconverted. A failure is reported to the view as
     * page 1, matching the first-page fallback that calls it.
     */
    fun reverseGeocode(lat: Double, lng: Double, page: Int) {
        val task = mapboxService.getOrientateList(lat, lng, page)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .map(object : Function<SearchMapBoxLocationResponse, List<FeedPoiModel>> {
                override fun apply(t: SearchMapBoxLocationResponse): List<FeedPoiModel> {
                    var pois = mutableListOf<FeedPoiModel>()
                    // Features are mapped in response order.
                    t.features.forEach {
                        pois.add(toFeedPoi(it))
                    }
                    return pois
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<List<FeedPoiModel>>() {
                override fun onNext(t: List<FeedPoiModel>) {
                    view?.onGetMapBoxOrientateListSuc(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onOrientateListFail(e, 1)
                }
            })
        addTask(task)
    }

    /**
     * Only called from searchNearby. Errors go to onSearchLocationListFail with page 1, whatever
     * page is requested.
     */
    private fun searchKeyword(keyword: String, page: Int) {
        val task = mapboxService.searchMapboxLocation(keyword, page)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .map(object : Function<SearchMapBoxLocationResponse, List<FeedPoiModel>> {
                override fun apply(t: SearchMapBoxLocationResponse): List<FeedPoiModel> {
                    var pois = mutableListOf<FeedPoiModel>()
                    t.features.forEach {
                        pois.add(toFeedPoi(it))
                    }
                    return pois
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<List<FeedPoiModel>>() {
                override fun onNext(t: List<FeedPoiModel>) {
                    view?.onSearchMapboxLocationSuc(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onSearchLocationListFail(e, 1)
                }
            })
        addTask(task)
    }

    /**
     * Matches by substring of the context id. When several entries match, the last one wins, and
     * "" is returned when none do.
     */
    private fun findContextText(contextList: List<SearchMapBoxLocationResponse.Context>, name: String): String {
        var str = ""
        contextList.forEach {
            if (it.id.contains(name)) {
                str = it.text
            }

        }
        return str
    }

    fun toFeedPoi(feature: SearchMapBoxLocationResponse.Feature): FeedPoiModel {
        var feedPoi = FeedPoiModel()
        // The center array holds longitude at index 0 and latitude at index 1.
        feedPoi.lat = feature.center[1]
        feedPoi.lng = feature.center[0]
        var country = findContextText(feature.context, "country")
        feedPoi.province = findContextText(feature.context, "region")
        feedPoi.city = findContextText(feature.context, "place")
        feedPoi.title = feature.text
        // Address is the place name in reverse order, without the country part
        var list = feature.placeName.split(",")
        var builder = StringBuilder()
        if (list.isNotEmpty()) {
            // For example, placeName "A, B, C" with country "C" splits into "A", " B", " C".
            // Reversed, " C" is skipped, and the parts are appended without separators, which
            // gives " BA".
            Collections.reverse(list)
            list.forEach {
                if (it.trim() == country.trim())
                    // Skips only this part and continues the loop.
                    return@forEach
                builder.append(it)
            }
        }
        feedPoi.address = builder.toString()
        return feedPoi
    }

    /**
     * Converts to GCJ-02 and searches a radius of 500000 around the point, 20 results per page.
     */
    fun searchNearby(lat: Double, lng: Double, page_index: Int, keyword: String, retry_with_keyword: Boolean) {
        var convert = JZLocationConverter.wgs84ToGcj02(JZLocationConverter.LatLng(lat, lng))

        val task = locationService.loadSearchLocationList("nearby(${convert.latitude},${convert.longitude},500000)", 20, page_index, keyword)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<LocationSearchResponse>() {
                override fun onNext(pois: LocationSearchResponse) {
                    // With the retry flag set, this response is not used. Page 1 goes to the
                    // Mapbox keyword search, and later pages receive an empty
                    // LocationSearchResponse.
                    if (retry_with_keyword) {
                        // The first page is searched by keyword instead, later pages come back empty
                        if (page_index == 1) {
                            searchKeyword(keyword, 10)
                        } else {
                            view?.onSearchLocationListSuc(LocationSearchResponse(), page_index)
                        }
                    } else {
                        // Unlike loadOrientation, the conversion back to WGS-84 runs here in
                        // onNext, on the main thread.
                        pois.data.forEach {
                            var convert = JZLocationConverter.gcj02ToWgs84(JZLocationConverter.LatLng(it.location?.lat ?: 0.0, it.location?.lng ?: 0.0))
                            it.location?.lat = convert.latitude
                            it.location?.lng = convert.longitude
                        }
                        view?.onSearchLocationListSuc(pois, page_index)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onSearchLocationListFail(e, page_index)
                }

            })
        addTask(task)
    }

    /**
     * The base class detaches first; clearing view afterwards turns any pending callbacks into
     * no-ops.
     */
    override fun onDetch() {
        super.onDetch()
        view = null
    }
}
