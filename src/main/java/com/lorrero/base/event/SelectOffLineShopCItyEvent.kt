/*
 * Carries one non-null CityMsg in a var property that receivers may reassign.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.store.offline.CityMsg

class SelectOffLineShopCItyEvent(var city: CityMsg) : BaseLiveDataEvent() {
}
