/*
 * Redirects routes whose path is "videoDetail" to the "feedDetail" page, passing "feed_id" on as
 * "id" and "id" on as "videoId". Such a route fails when both extras are missing. Any other path
 * continues through the chain unchanged.
 */
package com.lorrero.base.module.rest.services.routerInterceptor

import com.lorrero.base.module.rest.services.LorreroRouter
import com.chenenyu.router.RouteInterceptor
import com.chenenyu.router.RouteResponse
import com.chenenyu.router.RouteStatus
import com.chenenyu.router.annotation.Interceptor

@Interceptor("FeedDetailInterceptor")
class FeedDetailInterceptor : RouteInterceptor {
    override fun intercept(chain: RouteInterceptor.Chain?): RouteResponse {
        if (chain == null) {
            return RouteResponse.assemble(RouteStatus.FAILED, "No chain ??")
        }
        if (chain.request.uri.path == "videoDetail") {
            val videoId = chain.request.extras.get("id")
            val feedId = chain.request.extras.get("feed_id")

            if (feedId == null && videoId == null) {
                return RouteResponse.assemble(RouteStatus.FAILED, "No Feed ID or Video ID ??")
            }
            val builder = LorreroRouter().build("feedDetail")
            // Only one of the two may be present, and the missing one is passed as null.
            builder.with("id", feedId)
            builder.with("videoId", videoId)
            builder.go(chain.context)
            // Stops the original "videoDetail" route, since navigation already happened through
            // the new builder.
            return chain.intercept()
        } else {
            return chain.process()
        }
    }

}
