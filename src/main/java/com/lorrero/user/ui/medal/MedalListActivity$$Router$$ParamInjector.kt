package com.lorrero.user.ui.medal

import com.chenenyu.router.template.ParamInjector
import java.lang.reflect.Field

/**
 * Copies the router extras into MedalListActivity's @InjectParam fields by reflection (the form of the
 * router's generated injectors). A missing key keeps the field's declared default.
 */
class `MedalListActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val t = target as MedalListActivity
        val bundle = t.intent.extras
        var field: Field
        try {
            field = MedalListActivity::class.java.getDeclaredField("uid")
            field.isAccessible = true
            field.set(t, bundle!!.getInt("targetUserId", field.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
