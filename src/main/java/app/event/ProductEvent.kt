/*
 * Event carrying a product id and a yzAlias string, both of which may be null.
 */
package app.event

class ProductEvent(val productId: Int?, val yzAlias: String?) : BaseEvent()
