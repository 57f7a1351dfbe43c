/*
 * Fills FeedCommentListActivity's feedId and uid from the int extras "id" and "uid" by reflection.
 * Each field is handled in its own try block, so if one fails, for example because there are no
 * extras and bundle!! throws, the error is printed and the other is still tried.
 */
package com.lorrero.feed.ui.feed

import com.chenenyu.router.template.ParamInjector

class `FeedCommentListActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val t = target as FeedCommentListActivity
        val bundle = t.intent.extras
        try {
            val f = FeedCommentListActivity::class.java.getDeclaredField("feedId")
            f.isAccessible = true
            // The field's current value is the default, so with no "id" key feedId stays 0.
            f.set(t, bundle!!.getInt("id", f.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val f = FeedCommentListActivity::class.java.getDeclaredField("uid")
            f.isAccessible = true
            f.set(t, bundle!!.getInt("uid", f.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
