/*
 * Implements StoreRPCInter by forwarding each call to store-module presenters, the YouZanSdkHelper
 * singleton or static YouZanActivity launchers, and keeps no state of its own. A new presenter is
 * built on every call. The login, logout and nearby-shop calls pass null in place of a view, so
 * nearby-shop results reach the caller only through the returned Observable. getShopDetail instead
 * wraps an anonymous ShopView that relays the detail success and failure callbacks to the caller's
 * optional listener.
 */
package com.lorrero.store.rpc

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.lorrero.base.entity.location.FeedPoiModel
import com.lorrero.base.entity.store.offline.OffLineShop
import com.lorrero.base.module.rest.Base
import com.lorrero.base.presenter.SimpleObserver
import com.lorrero.base.rpc.StoreRPCInter
import com.lorrero.store.presenter.CommodityListPresenter
import com.lorrero.store.presenter.ShopPresenter
import com.lorrero.store.ui.YouZanActivity
import com.lorrero.store.utils.YouZanSdkHelper
import com.lorrero.store.view.ShopView
import io.reactivex.Observable

class StoreRPCImpl : StoreRPCInter {
    override fun loginOutYouZan(uid: Int) {
        // The presenter is created for this single call and then dropped, so nothing from the
        // logout is held here.
        CommodityListPresenter(null).loginOutYouZan(uid)
    }

    override fun initYouzan() {
        YouZanSdkHelper.getInstance().init()
    }

    override fun gotoYouzanCallCenter(context: Context) {
        YouZanActivity.gotoYouzanCallCenter(context)
    }

    override fun gotoProductDetail(alias: String, context: Context) {
        YouZanActivity.gotoProductDetail(alias, context)
    }

    override fun gotoBrand(alias: String, context: Context) {
        YouZanActivity.gotoBrand(alias, context)
    }

    override fun loginYouZan(targetUid: Int) {
        // Built the same way as in logout, with a fresh presenter and no view.
        CommodityListPresenter(null).loginYouZan(targetUid)
    }

    override fun getNearbyShopListObserable(
            lifecycleOwner: LifecycleOwner, wgslat: Double,
            wgslng: Double,
            start: Int,
            count: Int): Observable<MutableList<FeedPoiModel>> {
        // The coordinates, start and count are handed on unchanged and in the same order.
        return ShopPresenter(null).getNearbyShops(wgslat, wgslng, start, count)
    }

    override fun getShopDetail(shop_encode_id: String, onShopDetailListener: StoreRPCInter.OnShopDetailListener?): SimpleObserver<Base<OffLineShop>> {
        // Each override calls super before relaying, so the ShopView base body still runs. With a
        // null listener the result goes nowhere.
        return ShopPresenter(object : ShopView() {
            override fun onLoadShopDetailSuc(data: OffLineShop, shopEncodeId: String) {
                super.onLoadShopDetailSuc(data, shopEncodeId)
                onShopDetailListener?.loadShopDetailSuc(data)
            }

            override fun onLoadShopDetailFail(e: Throwable, shopEncodeId: String) {
                super.onLoadShopDetailFail(e, shopEncodeId)
                // The listener gets only the shop id, not the Throwable, so the failure cause does
                // not reach the caller.
                onShopDetailListener?.loadShopDetailFail(shopEncodeId)
            }
        }).loadShopDetail(null, shop_encode_id)
    }
}
