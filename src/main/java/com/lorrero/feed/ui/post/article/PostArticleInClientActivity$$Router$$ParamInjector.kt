package com.lorrero.feed.ui.post.article

import com.chenenyu.router.template.ParamInjector
import java.lang.reflect.Field

/**
 * Copies the route's extras into PostArticleInClientActivity's @InjectParam fields (what the router's annotation
 * processor generates). A missing key or missing extras keep the field's current value.
 */
class `PostArticleInClientActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val _target = target as PostArticleInClientActivity
        val _bundle = _target.intent.extras
        try {
            val f: Field = PostArticleInClientActivity::class.java.getDeclaredField("postSaveId")
            f.isAccessible = true
            f.set(_target, `_bundle`!!.getLong("post_feed_save_id", f.get(_target) as Long))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
