/*
 * Fills AboutUsActivity's private checkNew field from the intent's "check_new" extra by reflection
 * and keeps the current value when the extra is missing; any failure, such as no extras at all, is
 * printed and ignored.
 */
package com.lorrero.lorrero.module.settings;

import android.app.Activity;
import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

import java.lang.reflect.Field;

public class AboutUsActivity$$Router$$ParamInjector implements ParamInjector {
	@Override
	public void inject(Object target) {
		AboutUsActivity t = (AboutUsActivity) target;
		Bundle bundle = t.getIntent().getExtras();
		try {
			Field field = AboutUsActivity.class.getDeclaredField("checkNew");
			field.setAccessible(true);
			field.set(t, bundle.getInt("check_new", (int) field.get(t)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
