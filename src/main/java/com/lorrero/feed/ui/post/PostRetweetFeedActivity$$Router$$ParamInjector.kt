package com.lorrero.feed.ui.post

import com.chenenyu.router.template.ParamInjector
import java.lang.reflect.Field

/**
 * Copies the route's extras into PostRetweetFeedActivity's @InjectParam fields (what the router's annotation
 * processor generates). A missing key or missing extras keep the field's current value.
 */
class `PostRetweetFeedActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val _target = target as PostRetweetFeedActivity
        val _bundle = _target.intent.extras
        try {
            val f: Field = PostRetweetFeedActivity::class.java.getDeclaredField("retweetFeedJsonStr")
            f.isAccessible = true
            f.set(_target, `_bundle`!!.getString("retweet_feed_msg") ?: f.get(_target))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
