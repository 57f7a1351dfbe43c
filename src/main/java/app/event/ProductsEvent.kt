/*
 * Event carrying a non-null list of ProductBean items, which may be empty.
 */
package app.event

import com.lorrero.base.entity.store.ProductBean

class ProductsEvent(val products: List<ProductBean>) : BaseEvent()
