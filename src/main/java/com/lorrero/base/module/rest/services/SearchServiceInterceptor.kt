/*
 * Decides whether a search route should be redirected to the native product search page instead of
 * its requested destination. The mode comes from the session's search config, and a string extra
 * "md" can override it. A comma-separated "types" extra is parsed into search types. Only when the
 * mode is NAT and the sole type is Products are all extras copied onto a "search_product" route
 * and the original route stopped. Every other case lets the chain continue.
 */
package com.lorrero.base.module.rest.services

import com.lorrero.base.bean.SearchOLConfig
import com.chenenyu.router.RouteInterceptor
import com.chenenyu.router.RouteResponse
import com.chenenyu.router.RouteStatus
import com.chenenyu.router.annotation.Interceptor
import session.UserSession

@Interceptor("SearchServiceInterceptor")
class SearchServiceInterceptor : RouteInterceptor {
    override fun intercept(chain: RouteInterceptor.Chain?): RouteResponse {
        if (chain == null) {
            return RouteResponse.assemble(RouteStatus.FAILED, "No chain ??")
        }
        val searchConfig = UserSession.getInstance().getSearchConfig()
        // Falls back to WEB when the session config has no mode.
        var mode: SearchOLConfig.SearchMode? = searchConfig.searchMode ?: SearchOLConfig.SearchMode.WEB
        // override global mode
        (chain.request.extras.get("md") as? String)?.apply {

            mode = SearchOLConfig.SearchMode.getEnumFrom(this)

        }
        val requestTypes = chain.request.extras.get("types") as? String

        var types: ArrayList<SearchService.SearchType>? = null
        requestTypes?.apply {
            types = ArrayList()
            // Entries for which getEnumFrom returns null are skipped, so "Products,foo" can still
            // leave a one-element list and trigger native search.
            this.split(",").forEach {
                SearchService.SearchType.getEnumFrom(it)?.apply {
                    types!!.add(this)
                }
            }
        }

        if (mode == SearchOLConfig.SearchMode.NAT && types?.size == 1 && types?.contains(SearchService.SearchType.Products) == true) {
            // specific to product native search
            val builder = LorreroRouter().build("search_product")
            chain.request.extras.keySet().forEach {
                builder.with(it, chain.request.extras[it])
            }
            builder.go(chain.context)
            return chain.intercept()
        }

        return chain.process()
    }
}
