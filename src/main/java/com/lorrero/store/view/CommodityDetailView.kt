/*
 * Open base class of empty callbacks for product-detail and related-feed loads, so subclasses
 * override only what they use.
 */
package com.lorrero.store.view

import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.store.ProductBean

open class CommodityDetailView {
    open fun onLoadProductDetail(data: ProductBean) {}
    open fun onLoadProductDetailFail(e: Throwable) {}


    open fun onLoadFeedByProductIdSuc(t: MutableList<FeedBean>) {

    }

    open fun onLoadFeedByProductIdError(e: Throwable) {

    }
}
