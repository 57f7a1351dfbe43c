/*
 * Carries one filter name, which may be null, in a mutable property.
 */
package com.lorrero.base.event

class PicFilterSelectEvent(var filterName : String ?) : BaseLiveDataEvent() {
}
