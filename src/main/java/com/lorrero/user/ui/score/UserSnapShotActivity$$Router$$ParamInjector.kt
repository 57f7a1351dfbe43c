/*
 * Copies the router extra "user_id_param" into UserSnapShotActivity's field uid by reflection;
 * without that key, the field keeps its value.
 */
package com.lorrero.user.ui.score

import com.chenenyu.router.template.ParamInjector

class `UserSnapShotActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any?) {
        val t = target as UserSnapShotActivity
        val bundle = t.intent.extras
        try {
            var field = UserSnapShotActivity::class.java.getDeclaredField("uid")
            field.setAccessible(true)
            // field.get(t) passes the current uid as getInt's default.
            field.set(t, bundle!!.getInt("user_id_param", field.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
