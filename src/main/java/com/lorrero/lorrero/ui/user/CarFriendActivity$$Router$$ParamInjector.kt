/*
 * Fills CarFriendActivity's type field from the "type" string extra of its launch intent by
 * reflection, keeping the field's current value when the key is absent.
 */
package com.lorrero.lorrero.ui.user

import android.os.Bundle

import com.chenenyu.router.template.ParamInjector

class `CarFriendActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(`object`: Any) {
        val router = `object` as CarFriendActivity
        val bundle: Bundle? = router.intent.extras

        try {
            val f1 =
                    CarFriendActivity::class.java.getDeclaredField("type")
            // The Kotlin backing field is private, so the set call below would fail without this.
            f1.isAccessible = true
            // Missing extras throw here and are reported below, leaving the default value
            f1.set(router,
                    bundle!!.getString("type", f1.get(router) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
