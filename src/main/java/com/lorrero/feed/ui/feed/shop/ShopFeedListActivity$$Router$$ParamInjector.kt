/*
 * Copies the shopEncodeId extra from the launching intent into ShopFeedListActivity's field by
 * reflection. When the extra is absent, the field keeps its current value.
 */
package com.lorrero.feed.ui.feed.shop

import android.os.Bundle
import com.chenenyu.router.template.ParamInjector

class `ShopFeedListActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val activity = target as ShopFeedListActivity
        // This is null when the intent has no extras; the !! below then throws, and the catch
        // leaves the field unchanged.
        val bundle: Bundle? = activity.intent.extras
        try {
            val field = ShopFeedListActivity::class.java.getDeclaredField("shopEncodeId")
            field.isAccessible = true
            field.set(
                activity,
                bundle!!.getString("shopEncodeId", field.get(activity) as String?)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
