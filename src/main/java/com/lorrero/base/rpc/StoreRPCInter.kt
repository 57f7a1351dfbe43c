/*
 * Contract for store features: opening product, brand and call-center pages, querying nearby shops
 * and single-shop details, and managing the Youzan session. Shop detail results go to
 * OnShopDetailListener. Nearby shops come back as a nullable Observable.
 */
package com.lorrero.base.rpc

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.lorrero.base.entity.location.FeedPoiModel
import com.lorrero.base.entity.store.offline.OffLineShop
import com.lorrero.base.module.rest.Base
import com.lorrero.base.presenter.SimpleObserver
import io.reactivex.Observable

interface StoreRPCInter {
    interface OnShopDetailListener {
        fun loadShopDetailSuc(offLineShop: OffLineShop)
        fun loadShopDetailFail(shop_id: String)
    }

    fun gotoProductDetail(alias: String, context: Context)
    fun gotoBrand(alias: String, context: Context)
    fun gotoYouzanCallCenter(context: Context)

    /**
     * Takes WGS coordinates plus offset and limit for paging, and may return null.
     */
    fun getNearbyShopListObserable(lifecycleOwner: LifecycleOwner, wgslat: Double, wgslng: Double, offset: Int, limit: Int): Observable<MutableList<FeedPoiModel>>?
    fun getShopDetail(shopId: String, onShopDetailListener: OnShopDetailListener?): SimpleObserver<Base<OffLineShop>>?

    fun initYouzan()
    fun loginYouZan(uid: Int)
    fun loginOutYouZan(uid: Int)
}
