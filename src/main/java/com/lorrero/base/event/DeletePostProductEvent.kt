/*
 * Carries a product id and a yzAlias; both are nullable, so either may be absent.
 */
package com.lorrero.base.event

class DeletePostProductEvent(var productId: Int?,var yzAlias: String?) : BaseLiveDataEvent() {

}
