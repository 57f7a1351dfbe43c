/*
 * Event whose advert list and text start as null and are set after construction through mutable
 * properties; its companion returns a fixed banner key string.
 */
package app.event

import com.lorrero.base.entity.advert.AdvertBean

class GarageAdvertEvent : BaseEvent() {

    var adverts: List<AdvertBean>? = null

    var text: String? = null

    companion object {

        private val BANNER_KEY_FIELD = "app_garagetab_topbanner"

        private val BANNER_NAME_FIELD = "garage_shop_banner"

        /**
         * Returns the private banner key constant, so callers never need the literal.
         */
        fun getBannerKey(): String {
            return BANNER_KEY_FIELD
        }
    }
}
