/*
 * Copies two integer extras from the launching intent into GarageDiscoverActivity's garageId and
 * seriesId fields by reflection. Each field has its own try block, so a failure on one leaves the
 * other untouched.
 */
package com.lorrero.garage.ui

import com.chenenyu.router.template.ParamInjector
import java.lang.reflect.Field

class `GarageDiscoverActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(`object`: Any?) {
        val target: GarageDiscoverActivity = `object` as GarageDiscoverActivity
        val extras = target.intent.extras
        try {
            val field: Field = GarageDiscoverActivity::class.java.getDeclaredField("garageId")
            field.isAccessible = true
            // The field's current value is the fallback, so a missing key keeps 0. Null extras
            // throw at the !!, and the catch leaves the field unchanged.
            field[target] = extras!!.getInt("car_garages_id", field[target] as Int)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field: Field = GarageDiscoverActivity::class.java.getDeclaredField("seriesId")
            field.isAccessible = true
            field[target] = extras!!.getInt("car_series_id", field[target] as Int)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
