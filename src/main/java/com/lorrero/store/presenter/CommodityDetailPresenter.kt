/*
 * Loads one product's detail and the feeds that share it, and reports a product view, passing
 * results to CommodityDetailView. Each request subscribes on a scheduler built from
 * ThreadManager's executor, delivers on the Android main thread and is handed to addTask. Detail
 * requests and view reports go through the LorreroApiRepo service and the feed lookup through the
 * LorreroWxApiRepo one, each created on first use by its getter. The methods are independent and
 * can be called in any order.
 */
package com.lorrero.store.presenter

import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.store.module.rest.services.StoreService
import io.reactivex.android.schedulers.AndroidSchedulers
import observer.ResultObserver
import com.lorrero.store.view.CommodityDetailView
import io.reactivex.schedulers.Schedulers

/**
 * @Description:存在两个Api
 */
class CommodityDetailPresenter(val view: CommodityDetailView) : BasePresenterImpl() {


    /**
     * Two services are built from different repositories. Product detail and view reports go
     * through LorreroApiRepo. The share-feed lookup goes through LorreroWxApiRepo.
     */
    private var storeService: StoreService? = null
    /**
     * Null until wxApiService is first read.
     */
    private var wxStoreService: StoreService? = null

    // 懒加载创建
    val apiService: StoreService
        get() {
            // Built on the first read and kept, so later requests reuse the same service instead
            // of creating the repository again.
            if (storeService == null) {
                storeService = LorreroApiRepo().create(StoreService::class.java)
            }
            // The field is only ever set to a created service, so the !! holds once the check
            // above has run.
            return storeService!!
        }
    val wxApiService: StoreService
        get() {
            if (wxStoreService == null) {
                wxStoreService = LorreroWxApiRepo().create(StoreService::class.java)
            }
            return wxStoreService!!
        }

    fun fetchProductDetail(productId: Int) {
        // subscribeOn runs the request on the ThreadManager executor; observeOn moves the
        // callbacks below onto the main thread, where the view is called.
        addTask(apiService.loadProductDetail(productId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<ProductBean>>() {
                    override fun onNext(base: Base<ProductBean>) {
                        view.onLoadProductDetail(base.data)
                    }

                    override fun onError(e: Throwable) {
                        // The base handling runs before the view hears of the failure.
                        super.onError(e)
                        view.onLoadProductDetailFail(e)
                    }
                }))
    }

    /**
     * 查找相关分享动态
     */
    fun loadShareFeedList(productId: Int) {
        addTask(wxApiService.getTheSameShareProductFeedList(productId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<List<FeedBean>>>() {
                    override fun onNext(base: Base<List<FeedBean>>) {
                        // toMutableList copies the list, so the view may change it without
                        // touching the response.
                        view.onLoadFeedByProductIdSuc(base.data.toMutableList())
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.onLoadFeedByProductIdError(e)
                    }
                }))
    }

    /**
     * 上报商品被查看记录
     */
    fun recordProductView(productId: Int) {
        // Only records the view; neither a result nor a failure reaches the view.
        addTask(apiService.viewProduction(productId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DiscardingObserver()))
    }

    /**
     * Ignores replies; failures only get ResultObserver's own handling, and the view is never
     * told.
     */
    class DiscardingObserver : ResultObserver<Base<Any>>() {
        override fun onError(e: Throwable) {
            super.onError(e)
        }

        /**
         * The reply body is not read.
         */
        override fun onNext(base: Base<Any>) {
        }

    }


}
