/*
 * Copies the post_feed_save_id extra from the activity's intent into PostFeedActivity's private
 * postFeedsaveId field by reflection. When that key is absent the field keeps its current value.
 * Any exception is printed and then ignored.
 */
package com.lorrero.feed.ui.post

import com.chenenyu.router.template.ParamInjector
import java.lang.reflect.Field

class `PostFeedActivity$$Router$$ParamInjector`: ParamInjector {
    override fun inject(target: Any?) {
        val activity = target as PostFeedActivity
        val intent = activity.intent
        val extras = intent.extras

        var field:Field? = null
        try {
            field = PostFeedActivity::class.java.getDeclaredField("postFeedsaveId")
            field?.run {
                this.isAccessible = true
                var v = this.get(activity)
                this.set(activity,extras!!.getLong("post_feed_save_id",v as Long))
            }
        } catch (e:Exception) {
            e.printStackTrace();
        }
    }
}
