/*
 * Carries one non-null MagazineCoverBean in a mutable property.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.feed.MagazineCoverBean

class SelectMagazineCoverEvent(var magazineCoverBean: MagazineCoverBean) : BaseLiveDataEvent() {
}
