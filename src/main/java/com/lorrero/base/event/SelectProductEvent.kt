/*
 * Event carrying one ProductBean in a mutable, non-null property.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.store.ProductBean

class SelectProductEvent(var productBean: ProductBean): BaseLiveDataEvent() {
}
