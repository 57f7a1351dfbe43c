/*
 * Copies the garage id and series id from the launching intent's extras into the activity's
 * fields, keeping a field's current value when its key is absent.
 */
package com.lorrero.garage.ui.garage;

import android.content.Intent;
import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class GarageDetailActivity$$Router$$ParamInjector implements ParamInjector {

  @Override public void inject(Object o) {
    GarageDetailActivity t = (GarageDetailActivity) o;
    Bundle bundle;
    Intent intent = t.getIntent();
    bundle = intent.getExtras();
    t.garageId = bundle.getInt("car_garages_id", t.garageId);
    t.seriersId = bundle.getInt("car_series_id", t.seriersId);
  }
}
