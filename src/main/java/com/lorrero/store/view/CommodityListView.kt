/*
 * Open base class of empty callbacks for product-list, search, collection, login, cart-count,
 * inquiry, group and category loads. Because every body is empty, a subclass overrides only the
 * results it cares about and the rest are ignored. Most loads come as a success and failure pair.
 * Several callbacks carry the request's own arguments back, such as start, groupId, keyword or
 * order, so one view can tell which request a result answers.
 */
package com.lorrero.store.view

import com.lorrero.base.entity.store.LoginYouZanMsg
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.entity.store.ProductCollectionBean
import com.lorrero.store.bean.SearchProductListResponse
import com.lorrero.store.bean.YouZanProductCategoriesResponse
import com.lorrero.store.bean.YouZanProductGroupsResponse

open class CommodityListView {
    /**
     * Success and failure both carry start, so an override can match the callback to the page it
     * asked for.
     */
    open fun onLoadProductList(products: MutableList<ProductBean>, start: Int) {}
    open fun onLoadProductListFail(e: Throwable, start: Int) {}


    open fun onLoadSearchProductRecSuc(data: MutableList<String>) {

    }

    open fun onLoadSearchProductRecFail(e: Throwable) {

    }

    open fun onLoadProductCollectionProductListSuc(data: MutableList<ProductBean>, start: Int) {

    }

    open fun onLoadProductCollectionProductListFail(e: Throwable, start: Int) {

    }

    /**
     * Success delivers the login message as a LoginYouZanMsg. Failure delivers only the Throwable.
     */
    open fun onLoginYouZanSuc(t: LoginYouZanMsg) {

    }

    open fun onLoginYouZanFail(e: Throwable) {

    }

    open fun onShareOrderListLoadedSuc(data: List<String>) {
    }

    open fun onShareOrderListLoadedFail(e: Throwable) {
    }

    open fun onGetMyBoughtHistorySuc(data: List<ProductBean>) {
    }

    open fun onLoadShareUrlListSuc(data: MutableList<String>) {

    }


    /**
     * groups is nullable, so overrides must handle null as well as an empty list.
     */
    open  fun onYouZanProductGroupsLoadedSuc(groups: List<YouZanProductGroupsResponse.GroupsBean>?) {
    }

    open  fun onYouZanProductGroupsLoadedFail(e: Throwable) {

    }

    open  fun onProductionCollectionListLoadedFail(e: Throwable) {
    }

    open  fun onProductionCollectionListLoadedSuc(collections: List<ProductCollectionBean>) {
    }

    open  fun onLoadProductCollectionDetailFail(e: Throwable) {
    }

    open  fun onLoadProductCollectionDetail(data: ProductCollectionBean) {
    }

    open  fun onLoadShopCarCountSuc(count: Int) {
    }

    open  fun onLoadShopCarCountFail(e: Throwable) {
    }

    open  fun sendProductInquirySuc() {
    }

    open  fun sendProductInquiryFail(e: Throwable) {
    }

    open  fun onYouZanProductCategoriesLoadedSuc(categories: List<YouZanProductCategoriesResponse.CategoriesBean>) {
    }

    open  fun onYouZanProductCategoriesLoadedFail(e: Throwable) {
    }

    /**
     * groupId and start are passed back with the products so results for different groups or pages
     * can be told apart.
     */
    open  fun onYouZanProductListLoadedSuc(groupId: String, start: Int, products: List<ProductBean>) {

    }

    open  fun onYouZanProductListLoadedFail(groupId: String, start: Int, e: Throwable) {

    }

    /**
     * keyword, start and order come back with both outcomes, so a late reply can be checked
     * against the search now on screen.
     */
    open  fun onSearchProductSuc(keyword: String, start: Int, order: String, products: SearchProductListResponse.ProductsBean) {

    }

    open  fun onSearchProductFail(keyword: String, start: Int, order: String, e: Throwable) {
    }


}
