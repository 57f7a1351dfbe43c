/*
 * Event wrapping one non-null ProductBean, timestamped by BaseEvent.
 */
package app.event

import com.lorrero.base.entity.store.ProductBean

class ProductItemEvent(val product: ProductBean) : BaseEvent()
