/*
 * Fills WishListActivity's id and title from its intent extras through reflection, under the keys
 * "sportevent_id" and "wishlist_title". An absent key keeps the field's current value as the
 * default. Each field has its own try block, so a failure, such as null extras hitting the !!,
 * only prints a stack trace and leaves that field unchanged.
 */
package com.lorrero.sportevent.ui

import com.chenenyu.router.template.ParamInjector

public class `WishListActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(t: Any) {
        val activity = t as WishListActivity
        val intent = activity.getIntent()
        val mBundle = intent.extras
        try {
            // The field is looked up by name, so renaming the property makes this step fail
            // quietly and id stays 0.
            var field = WishListActivity::class.java.getDeclaredField("id")
            field!!.setAccessible(true)
            field!!.set(activity, mBundle!!.getInt("sportevent_id", field!!.get(activity) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            var field = WishListActivity::class.java.getDeclaredField("title")
            field!!.setAccessible(true)
            field!!.set(activity, mBundle!!.getString("wishlist_title", field!!.get(activity) as String?))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
