package com.lorrero.user.ui.medal

import com.chenenyu.router.template.ParamInjector
import java.lang.reflect.Field

/**
 * Copies the router extras into MedalDetailActivity's @InjectParam fields by reflection (the form of the
 * router's generated injectors). A missing key keeps the field's declared default.
 */
class `MedalDetailActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val t = target as MedalDetailActivity
        val bundle = t.intent.extras
        var field: Field
        try {
            field = MedalDetailActivity::class.java.getDeclaredField("position")
            field.isAccessible = true
            field.set(t, bundle!!.getInt("position", field.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
