/*
 * Carries a mutable advert list together with a String id.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.advert.AdvertBean

class AdvertEvent(var advertList: MutableList<AdvertBean>,var id : String) : BaseLiveDataEvent() {
    /**
     * These ids are plain val, not const, so Java code reads them through the Companion getters.
     */
    companion object {
        val GARAGE_SHOP_BANNER_ID : String = "garage_shop_banner"
        val APP_GARAGETAB_TOPBANNER_ID : String = "app_garagetab_topbanner"
    }
}
