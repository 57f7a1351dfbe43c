/*
 * Base listener for advert loading results, with loaded and error hooks for the banner, splash,
 * popup, float, info, feed, JinGang and channel slots. Every body is empty, so a caller overrides
 * only the hooks it needs.
 */
package app.callback

import com.lorrero.base.entity.advert.AdvertBean

open class AdvertLoadCallback {
    open fun onBannerLoaded(ads: List<AdvertBean>) {}
    open fun onBannerError(e: Throwable) {}
    open fun onSplashError(e: Throwable) {}
    open fun onSplashLoaded(ads: List<AdvertBean>) {}
    open fun onPopupError(e: Throwable) {}
    open fun onPopupLoaded(ads: List<AdvertBean>) {}
    open fun onFloatAdLoaded(advertBeanList: List<AdvertBean>) {}
    open fun onAdvertSelected(bean: AdvertBean?) {}
    open fun onInfoAdLoaded(advertBeanList: List<AdvertBean>) {}
    open fun onFeedAdLoaded(advertBeanList: List<AdvertBean>) {}

    /**
     * The JinGang and channel hooks also pass back the slot id, so one callback can serve several
     * slots.
     */
    open fun onJinGangAdError(e: Throwable, jinGangQuId: String) {}
    open fun onJinGangAdLoaded(ads: List<AdvertBean>, jinGangQuId: String) {}

    open fun onChannelAdError(e: Throwable, channelAdId: String) {}
    open fun onChannelAdLoaded(ads: List<AdvertBean>, channelAdId: String) {}
}
