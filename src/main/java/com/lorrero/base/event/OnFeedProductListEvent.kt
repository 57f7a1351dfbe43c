/*
 * Carries a MutableList of ProductBean; the val fixes the reference, not the contents of the list.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.store.ProductBean

class OnFeedProductListEvent(val products: MutableList<ProductBean>) : BaseLiveDataEvent() {
}
