/*
 * Fetches shop data for a store screen (category shop pages, service categories, supported cities
 * and shop details) and hands each result or error to the ShopView. Each load method runs its
 * request on a ThreadManager executor, switches to the Android main thread, and registers its
 * subscription with addTask. getNearbyShops is different: it returns an unsubscribed Observable
 * whose work stays off the main thread, converting coordinates between WGS84 and GCJ-02 on the way
 * in and out. Most callbacks echo the request arguments back so the view can match a reply to its
 * request.
 */
package com.lorrero.store.presenter

import com.lorrero.base.entity.location.FeedPoiModel
import com.lorrero.base.entity.store.offline.CityMsg
import com.lorrero.base.entity.store.offline.OffLineShop
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.JZLocationConverter
import com.lorrero.base.util.ThreadManager
import com.lorrero.map.presenter.LocationPresenter
import com.lorrero.map.view.LocationView
import com.lorrero.base.presenter.SimpleObserver
import com.lorrero.store.bean.CategoryShopListResponse
import com.lorrero.store.bean.ServiceCategoryListResponse
import com.lorrero.store.module.rest.services.ShopService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import observer.ResultObserver
import com.lorrero.store.view.ShopView
import io.reactivex.schedulers.Schedulers

/**
 * Every callback goes through view?., so a presenter built with a null view still runs requests
 * but delivers nothing.
 */
class ShopPresenter constructor(view: ShopView?) : BasePresenterImpl() {

    private val shopService: ShopService = LorreroApiRepo().create(ShopService::class.java)
    /**
     * Only onDetch uses this presenter: it detaches it and then sets the field to null.
     */
    private var locationPresenter: LocationPresenter? = LocationPresenter(LocationView())
    val view: ShopView?

    init {
        this.view = view
    }

    /**
     * query store list under specurity cativity
     * @param cityCode : pick one city for api param from city list
     * @param categoryId pick one category for api param from category list
     * @param start :from wich one
     * @param count
     */
    fun loadCategoryShops(cityCode: String, categoryId: Int, start: Int, count: Int) {
        // start and count page the results, and the same start comes back in both callbacks so the
        // view can tell which page arrived or failed.
        addTask(shopService.getCategoryShopList(cityCode, categoryId, start, count)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<CategoryShopListResponse>>() {
                    override fun onNext(t: Base<CategoryShopListResponse>) {
                        view?.onLoadCategoryShopListSuc(t.data.shops, cityCode, categoryId, start)
                    }

                    override fun onError(e: Throwable) {
                        // The base ResultObserver handling runs first, then the view gets the
                        // error along with the request's arguments.
                        super.onError(e)
                        view?.onLoadCategoryShopListFail(e, cityCode, categoryId, start)
                    }

                }))
    }


    /**
     * Takes WGS84 coordinates, queries the server in GCJ-02, and emits results converted back to
     * WGS84. Because this is not passed to addTask, the caller must subscribe and dispose it, and
     * emissions arrive on a ThreadManager executor rather than the main thread.
     */
    fun getNearbyShops(wgslat: Double, wgslng: Double, shopStart: Int, shopCount: Int): Observable<MutableList<FeedPoiModel>> {
        //wgs84 => gcj02
        val lntLng = JZLocationConverter.wgs84ToGcj02(JZLocationConverter.LatLng(wgslat, wgslng))
        return shopService.getNearByShops(lntLng.latitude,lntLng.longitude, shopStart, shopCount)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map<MutableList<FeedPoiModel>> { base ->
                    val models = ArrayList<FeedPoiModel>()
                    // An item with null addressInfo is converted as (0.0, 0.0), the safe calls
                    // then discard that result, and the item is still added to the list.
                    base.data.data.forEach {
                        //It must be a wgs84-geo-encode
                        val jzLocation = JZLocationConverter.gcj02ToWgs84(JZLocationConverter.LatLng(it.addressInfo?.latitude?:0.0, it.addressInfo?.longitude?:0.0))
                        // These assignments overwrite the response item's own coordinates, so
                        // covert2FeedPoiModel sees WGS84 values.
                        it.addressInfo?.latitude = jzLocation.latitude
                        it.addressInfo?.longitude = jzLocation.longitude
                        models.add(it.covert2FeedPoiModel())
                    }
                    models
                }
    }

    /**
     * Loads the service categories for one city; cityCode is passed back with either the items or
     * the error.
     */
    fun loadServiceCategories(cityCode: String) {
        addTask(shopService.getServiceCategory(cityCode)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<ServiceCategoryListResponse>>() {
                    override fun onNext(t: Base<ServiceCategoryListResponse>) {
                        view?.onLoadServiceCategoriesSuc(t.data.collection_items, cityCode)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onLoadServiceCategoriesFail(e, cityCode)
                    }
                }))
    }


    /**
     * Registers the observer and also returns it, so a caller can dispose this single request
     * early. shopId may be null, and both callbacks are keyed by encodeId.
     */
    fun loadShopDetail(shopId:Int?,encodeId:String):SimpleObserver<Base<OffLineShop>>{
        val ob=shopService.getShopDetail(encodeId,shopId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : SimpleObserver<Base<OffLineShop>>() {
                    override fun onNext(t: Base<OffLineShop>) {
                        view?.onLoadShopDetailSuc(t.data,encodeId)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onLoadShopDetailFail(e, encodeId)
                    }
                })
        addTask(ob)
        return  ob
    }

    /**
     * Runs the base detach first, then detaches the location presenter and drops it; on a second
     * call the field is null and that step is skipped.
     */
    override fun onDetch() {
        super.onDetch()
        this.locationPresenter?.onDetch()
        this.locationPresenter = null
    }

    /**
     * get support city list
     */
    fun loadSupportCities() {
        // CityListSorter is mapped in before observeOn, so the pinyin conversion and the sorting
        // run on the worker executor rather than the main thread.
        addTask(shopService.getSupportCityList()
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(CityListSorter())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<List<CityMsg>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onLoadSupportCityListFail(e)
                    }

                    override fun onNext(t: List<CityMsg>) {
                        view?.onLoadSupportCityListSuc(t)
                    }
                }))
    }

}
