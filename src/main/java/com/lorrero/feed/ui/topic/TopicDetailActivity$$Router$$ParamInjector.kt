package com.lorrero.feed.ui.topic

import com.chenenyu.router.template.ParamInjector
import java.lang.reflect.Field

/**
 * Copies the route's extras into TopicDetailActivity's @InjectParam fields (what the router's annotation
 * processor generates). A missing key or missing extras keep the field's current value.
 */
class `TopicDetailActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val _target = target as TopicDetailActivity
        val _bundle = _target.intent.extras
        try {
            val f: Field = TopicDetailActivity::class.java.getDeclaredField("id")
            f.isAccessible = true
            f.set(_target, if (`_bundle`!!.containsKey("id")) `_bundle`.getInt("id") else f.get(_target))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
