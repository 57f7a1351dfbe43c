package com.lorrero.carseries.ui;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

/**
 * The router's param injector of CarAblumListActivity (the form its annotation processor writes):
 * "series_id" into seriesId, whose value stays when the key is missing.
 */
public class CarAblumListActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    CarAblumListActivity substitute = (CarAblumListActivity) target;
    Bundle bundle = substitute.getIntent().getExtras();
    if (bundle == null) {
      return;
    }
    substitute.setSeriesId(bundle.getInt("series_id", substitute.getSeriesId()));
  }
}
