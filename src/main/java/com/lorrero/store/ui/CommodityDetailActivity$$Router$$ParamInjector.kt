package com.lorrero.store.ui

import com.chenenyu.router.template.ParamInjector
import java.lang.reflect.Field

/**
 * Copies the router extras into CommodityDetailActivity's @InjectParam fields by reflection (the form of
 * the router's generated injectors). A missing key keeps the field's declared default.
 */
class `CommodityDetailActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val t = target as CommodityDetailActivity
        val bundle = t.intent.extras
        var field: Field
        try {
            field = CommodityDetailActivity::class.java.getDeclaredField("productId")
            field.isAccessible = true
            field.set(t, bundle!!.getInt("id", field.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
