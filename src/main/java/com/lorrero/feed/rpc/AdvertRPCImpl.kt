/*
 * Implements AdvertRPC by starting a car-series advert load and ignoring the identifier it is
 * given.
 */
package com.lorrero.feed.rpc

import com.lorrero.base.presenter.ad.AdvertPresenter
import com.lorrero.base.rpc.AdvertRPC

class AdvertRPCImpl:AdvertRPC {
    override fun getAdvert(identifier: String) {
        AdvertPresenter(null).loadCarSerieAdvert()
    }
}
