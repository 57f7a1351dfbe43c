/*
 * Drives the product list screens: group and category listings, paged product lists, search,
 * search hints, share URL rules, cart count, inquiries, bought history and the shop account login.
 * Every loader calls one StoreService endpoint on a ThreadManager executor, switches to the main
 * thread and reports through the nullable view with safe calls, so with a null view results are
 * simply dropped. Paging and query arguments such as start, keyword and order are passed back with
 * each result or error, so the view can tell which request answered.
 */
package com.lorrero.store.presenter

import app.user.UserManager
import com.lorrero.base.entity.store.LoginYouZanMsg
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
import io.reactivex.android.schedulers.AndroidSchedulers
import observer.ResultObserver
import session.UserSession
import com.lorrero.store.view.CommodityListView
import io.reactivex.schedulers.Schedulers

/**
 * @Description:存在两个Api
 */
class CommodityListPresenter(val view : CommodityListView?) : BasePresenterImpl() {
    /**
     * Both are assigned once in init: apiService from LorreroApiRepo, wxApiService from
     * LorreroWxApiRepo. Online-config reads (categories, share URLs, search recommendations) use
     * wxApiService.
     */
    private val apiService: StoreService
    /**
     * Never null after init, so the !! used on these services in several methods cannot throw.
     */
    private val wxApiService: StoreService

    /**
     * No onError override: a failure gets only ResultObserver's handling and the view hears
     * nothing.
     */
    fun loadBoughtHistory(yzOpenId: String){
        addTask(apiService.getBoughtHistory(yzOpenId)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<Base<List<ProductBean>>>(){
                override fun onNext(t: Base<List<ProductBean>>) {
                    // The list is passed on as received, not copied.
                    view?.onGetMyBoughtHistorySuc(t.data)
                }

            })
        )
    }


    /**
     * Takes groupId first, though the endpoint wants it after start and count; start goes out as
     * page_no and count as page_size.
     */
    fun loadGroupProducts(groupId : String,start: Int,
                          count: Int,
                          order: String) {
        addTask(apiService!!.getGroupProductList(start,
            count,
            groupId,
            order)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<Base<YouZanGroupProductListResponse>>() {
                override fun onNext(base: Base<YouZanGroupProductListResponse>) {
                    // groupId and start are echoed so the view can place this page under the right
                    // group.
                    view?.onYouZanProductListLoadedSuc(groupId, start, base.data.products)

                }

                // super.onError runs first, then the view gets the group and start of the failed
                // page.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onYouZanProductListLoadedFail(groupId, start, e)
                }
            }))
    }

    /**
     * Reads the category config through the default key; the categories or the failure are
     * forwarded to the view.
     */
    fun loadProductCategories() {
        addTask(wxApiService!!.getYouZanProductCategories()
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<YouZanProductCategoriesResponse>>() {
                    override fun onNext(base: Base<YouZanProductCategoriesResponse>) {
                        view?.onYouZanProductCategoriesLoadedSuc(base.data.categories)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onYouZanProductCategoriesLoadedFail(e)
                    }
                }))
    }


 /**
  * Failures reach only the base observer; the view gets no failure callback here.
  */
 fun loadShareUrl(){
     addTask(wxApiService!!.getYouZanCanShareUrl()
         .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
         .observeOn(AndroidSchedulers.mainThread())
         .subscribeWith(object : ResultObserver<Base<List<String>>>(){
             override fun onNext(t: Base<List<String>>) {
                 view?.onLoadShareUrlListSuc(t.data.toMutableList())
             }

             override fun onError(e: Throwable) {
                 super.onError(e)
             }
         }))

 }




    fun loadCartCount() {
        // The request is sent only when a shop login is stored and its open id is non-empty; when
        // the id is null or empty, nothing is sent and the view gets neither callback.
        UserSession.getInstance().getLoginYouZanMsg()?.yz_open_id?.takeIf { it.isNotEmpty() }?.let {
            addTask(apiService!!.getYouZanTradeCartCount(it)
                    .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : ResultObserver<Base<Int?>>() {
                        override fun onNext(base: Base<Int?>) {
                            // A null count from the server is shown as 0.
                            view?.onLoadShopCarCountSuc(base.data ?: 0)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            view?.onLoadShopCarCountFail(e)
                        }
                    }))
        }
    }

    fun loadSearchRecommendations() {
        addTask(wxApiService.getSearchRecProduct()
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<Base<List<String>>>(){
                override fun onNext(base: Base<List<String>>) {
                    // The hint list is copied, so the view may change it.
                    view?.onLoadSearchProductRecSuc(base.data.toMutableList())
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onLoadSearchProductRecFail(e)
                }
            }))

    }

    fun loadProductList(columnId: Int?, targetUserId: Int?, start: Int, count: Int) {
        // shopEncodeId is always null here, so Retrofit leaves it out; columnId and targetUserId
        // are dropped too when null.
        addTask(apiService!!.loadProductList(columnId, targetUserId, start, count, null)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<ProductListResponse>>() {
                    override fun onNext(base: Base<ProductListResponse>) {
                        // The products are copied into a mutable list and start is passed back
                        // with them.
                        view?.onLoadProductList(base.data.products.toMutableList(), start)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onLoadProductListFail(e, start)
                    }
                }))
    }

    fun sendProductInquiry(productId: Int) {
        addTask(apiService.sendProductInquiry(productId)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<Base<Any>>(){
                // Only an acknowledgement is reported; the reply body is not read.
                override fun onNext(t: Base<Any>) {
                      view?.sendProductInquirySuc()
                }

                override fun onError(e: Throwable) {
                      super.onError(e)
                    view?.sendProductInquiryFail(e)
                }

            }))

    }

    fun searchProducts(keyword: String, start: Int, count: Int, order: String) {
        // types is left at its default; keyword, start and order come back with the result or
        // error, so an answer can be matched to its query.
        addTask(apiService!!.searchProduct(keyword,
                start,
                count,
                order)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<SearchProductListResponse>>() {
                    override fun onNext(base: Base<SearchProductListResponse>) {
                        view?.onSearchProductSuc(keyword, start, order, base.data.products)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onSearchProductFail(keyword, start, order, e)
                    }
                }))
    }

    /**
     * Signs the user in to the shop: the open id and cookie the server gives are kept for the
     * user (UserManager), then the view is told.
     */
    fun loginYouZan(uid: Int) {
        addTask(apiService.loginYouZan(uid)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<LoginYouZanMsg>>() {
                    override fun onNext(base: Base<LoginYouZanMsg>) {
                        // Stored before the view callback runs, so the saved login is in place
                        // when onLoginYouZanSuc fires.
                        UserManager.getInstance().saveLoginYouZanMsg(base.data)
                        view?.onLoginYouZanSuc(base.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onLoginYouZanFail(e)
                    }
                }))
    }

    /** Signs the user out of the shop: the kept shop login is dropped at once, then the server is told. */
    fun loginOutYouZan(uid: Int) {
        // The stored login is replaced by an empty LoginYouZanMsg before the request, so local
        // sign-out happens even if the server call fails.
        UserManager.getInstance().saveLoginYouZanMsg(LoginYouZanMsg())
        // There is no observeOn: the empty onNext and ResultObserver's onError run on the executor
        // thread, and the view is not involved.
        addTask(apiService.loginOutYouZan(uid)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .subscribeWith(object : ResultObserver<Base<Any>>() {
                    override fun onNext(base: Base<Any>) {}
                }))
    }

    /**
     * Both services are created eagerly at construction, unlike the lazy getters in
     * CommodityDetailPresenter; being vals, they stay fixed for the presenter's lifetime.
     */
    init {
        apiService = LorreroApiRepo().create(StoreService::class.java)
        wxApiService = LorreroWxApiRepo().create(StoreService::class.java)
    }



}
