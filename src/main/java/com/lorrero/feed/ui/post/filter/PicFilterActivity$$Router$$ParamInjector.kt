/*
 * Fills two fields of a PicFilterActivity from its launching intent's extras, writing each by
 * reflection even if it is private. Each field is handled in its own try block, so a failure on
 * one does not stop the other.
 */
package com.lorrero.feed.ui.post.filter

import com.chenenyu.router.template.ParamInjector

import java.lang.reflect.Field

class `PicFilterActivity$$Router$$ParamInjector` : ParamInjector {

    override fun inject(target: Any?) {

        val activity = target as PicFilterActivity
        val intent = activity.intent
        val bundle = intent.extras
        var field: Field
        try {
            field = PicFilterActivity::class.java.getDeclaredField("feed_save_id")
            field.isAccessible = true
            // The field's current value is the fallback when the key is missing. If extras are
            // null, the `!!` throws inside the try, the trace is printed and the field keeps its
            // value.
            field.set(activity, bundle!!.getLong("post_feed_save_id", field.get(activity) as Long))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            field = PicFilterActivity::class.java.getDeclaredField("select_position")
            field.isAccessible = true
            field.set(activity, bundle!!.getInt("select_position", field.get(activity) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
