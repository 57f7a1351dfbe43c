/*
 * Empty-default listener for settings requests, with one error hook shared by the ad, draw-card
 * and shop-tab results.
 */
package app.callback

import com.lorrero.base.bean.DrawCardResponse
import com.lorrero.base.bean.ShopTabSettingResponse
import com.lorrero.base.bean.ShowAdSetting

open class SettingLoadCallback {
    open fun onSettingError(e: Throwable) {}
    open fun onShowAdSettingLoaded(data: ShowAdSetting) {}
    open fun onDrawCardLoaded(data: DrawCardResponse) {}
    open fun onShopTabSettingLoaded(data: ShopTabSettingResponse) {}
}
