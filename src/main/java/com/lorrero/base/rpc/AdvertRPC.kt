/*
 * Declares one call that fetches an advert by identifier, returning nothing.
 */
package com.lorrero.base.rpc

interface AdvertRPC {
    fun getAdvert(identifier:String)
}
