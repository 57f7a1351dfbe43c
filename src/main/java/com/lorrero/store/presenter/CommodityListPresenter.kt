package com.lorrero.store.presenter

import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.store.bean.ProductListResponse
import com.lorrero.store.bean.SearchProductListResponse
import com.lorrero.store.bean.YouZanGroupProductListResponse
import com.lorrero.store.bean.YouZanProductCategoriesResponse
import com.lorrero.store.module.rest.services.StoreService
import ha.AndroidSchedulers
import s1.ResultObserver
import u1.UserSession
import w3.CommodityListCallback
import wa.Schedulers

/**
 * @Description:存在两个Api
 */
class CommodityListPresenter(val view : CommodityListCallback?) : BasePresenterImpl() {
    /**
     * Both are assigned once in init: apiService from LorreroApiRepo, wxApiService from
     * LorreroWxApiRepo. Online-config reads (categories, share URLs, search recommendations) use
     * wxApiService.
     */
    private val apiService: StoreService
    private val wxApiService: StoreService

    /**
     * Only onNext is overridden, so a failure reaches just the ResultObserver base handling and
     * the view hears nothing.
     */
    fun loadBoughtHistory(yzOpenId: String){
        addTask(apiService.getBoughtHistory(yzOpenId)
            .J(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .E(AndroidSchedulers.mainThread())
            .K(object : ResultObserver<Base<List<ProductBean>>>(){
                override fun onNext(t: Base<List<ProductBean>>) {
                    view?.onBoughtHistoryLoaded(t.data)
                }

            })
        )
    }


    fun loadGroupProducts(groupId : String,start: Int,
                          count: Int,
                          order: String) {
        // The service takes (page_no, page_size, tag_id, order), so groupId goes third here. start
        // is sent as page_no and count as page_size.
        addTask(apiService!!.getGroupProductList(start,
            count,
            groupId,
            order)
            .J(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .E(AndroidSchedulers.mainThread())
            .K(object : ResultObserver<Base<YouZanGroupProductListResponse>>() {
                override fun onNext(base: Base<YouZanGroupProductListResponse>) {
                    // groupId and start are echoed back so the view can match this page to the
                    // group and position it requested.
                    view?.onGroupProductsLoaded(groupId, start, base.data.products)

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onGroupProductsFailed(groupId, start, e)
                }
            }))
    }

    fun loadProductCategories() {
        // Uses the service's default config key youzan_product_categories.
        addTask(wxApiService!!.getYouZanProductCategories()
                .J(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .E(AndroidSchedulers.mainThread())
                .K(object : ResultObserver<Base<YouZanProductCategoriesResponse>>() {
                    override fun onNext(base: Base<YouZanProductCategoriesResponse>) {
                        view?.onProductCategoriesLoaded(base.data.categories)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onProductCategoriesFailed(e)
                    }
                }))
    }


 /**
  * Loads the configured list of shareable URLs. A failure is not forwarded to the view.
  */
 fun loadShareUrl(){
     addTask(wxApiService!!.getYouZanCanShareUrl()
         .J(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
         .E(AndroidSchedulers.mainThread())
         .K(object : ResultObserver<Base<List<String>>>(){
             override fun onNext(t: Base<List<String>>) {
                 view?.onShareUrlsLoaded(t.data)
             }

             override fun onError(e: Throwable) {
                 super.onError(e)
             }
         }))

 }




    fun loadCartCount() {
        // The request is sent only when the logged-in YouZan message has a non-empty yz_open_id.
        // Otherwise nothing is sent and no callback fires.
        UserSession.getInstance().getLoginYouZanMsg()?.yz_open_id?.takeIf { it.isNotEmpty() }?.let {
            addTask(apiService!!.getYouZanTradeCartCount(it)
                    .J(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .E(AndroidSchedulers.mainThread())
                    .K(object : ResultObserver<Base<Int?>>() {
                        override fun onNext(base: Base<Int?>) {
                            // A null count from the server is reported as 0.
                            view?.onCartCountLoaded(base.data ?: 0)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            view?.onCartCountFailed(e)
                        }
                    }))
        }
    }

    fun loadSearchRecommendations() {
        addTask(wxApiService.getSearchRecProduct()
            .J(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .E(AndroidSchedulers.mainThread())
            .K(object : ResultObserver<Base<List<String>>>(){
                override fun onNext(base: Base<List<String>>) {
                    view?.onSearchRecommendationsLoaded(base.data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onSearchRecommendationsFailed(e)
                }
            }))

    }

    fun loadProductList(columnId: Int?, targetUserId: Int?, start: Int, count: Int) {
        // shopEncodeId is always sent as null from this presenter.
        addTask(apiService!!.loadProductList(columnId, targetUserId, start, count, null)
                .J(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .E(AndroidSchedulers.mainThread())
                .K(object : ResultObserver<Base<ProductListResponse>>() {
                    override fun onNext(base: Base<ProductListResponse>) {
                        // start is passed back so the view knows which page the products belong
                        // to.
                        view?.onProductListLoaded(base.data.products, start)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onProductListFailed(e, start)
                    }
                }))
    }

    fun sendProductInquiry(productId: Int) {
        addTask(apiService.sendProductInquiry(productId)
            .J(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .E(AndroidSchedulers.mainThread())
            .K(object : ResultObserver<Base<Any>>(){
                override fun onNext(t: Base<Any>) {
                      view?.onProductInquirySent()
                }

                override fun onError(e: Throwable) {
                      super.onError(e)
                    view?.onProductInquiryFailed(e)
                }

            }))

    }

    fun searchProducts(keyword: String, start: Int, count: Int, order: String) {
        // types keeps its default of "products".
        addTask(apiService!!.searchProduct(keyword,
                start,
                count,
                order)
                .J(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .E(AndroidSchedulers.mainThread())
                .K(object : ResultObserver<Base<SearchProductListResponse>>() {
                    override fun onNext(base: Base<SearchProductListResponse>) {
                        // keyword, start and order are echoed so the view can match results to the
                        // query that produced them.
                        view?.onSearchProductsLoaded(keyword, start, order, base.data.products)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onSearchProductsFailed(keyword, start, order, e)
                    }
                }))
    }

    /**
     * This runs at construction even though it sits last, so both services exist before any load
     * method is called.
     */
    init {
        apiService = LorreroApiRepo().create(StoreService::class.java)
        wxApiService = LorreroWxApiRepo().create(StoreService::class.java)
    }



}
