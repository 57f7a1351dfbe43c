/*
 * Open base class of empty callbacks for service-category, category shop-list, shop-detail and
 * supported-city loads. Subclasses override only what they need, as StoreRPCImpl does for the two
 * detail callbacks.
 */
package com.lorrero.store.view

import com.lorrero.base.entity.store.offline.CityMsg
import com.lorrero.base.entity.store.offline.OffLineShop
import com.lorrero.base.entity.store.offline.ServiceCategory

open class ShopView {
    open fun onLoadServiceCategoriesFail(e: Throwable, cityCode: String) {}
    open fun onLoadServiceCategoriesSuc(categories: List<ServiceCategory>, cityCode: String) {}
    /**
     * cityCode, collectId and start are echoed on both outcomes to identify which list page the
     * result belongs to.
     */
    open fun onLoadCategoryShopListSuc(shops: List<OffLineShop>, cityCode: String, collectId: Int, start: Int) {}
    open fun onLoadCategoryShopListFail(e: Throwable, cityCode: String, collectId: Int, start: Int) {}
    open fun onLoadShopDetailSuc(data: OffLineShop, shopEncodeId: String) {}
    open fun onLoadShopDetailFail(e: Throwable, shopEncodeId: String) {}
    open fun onLoadSupportCityListFail(e: Throwable) {
    }

    open fun onLoadSupportCityListSuc(cityList: List<CityMsg>) {

    }


}
