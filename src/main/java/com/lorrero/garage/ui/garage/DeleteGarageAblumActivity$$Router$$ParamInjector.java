/*
 * Copies launch-intent extras into DeleteGarageAblumActivity's injected fields when
 * Router.injectParams runs. Each field keeps its current value if its key is missing.
 */
package com.lorrero.garage.ui.garage;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

// Generated code. Do not modify!
public class DeleteGarageAblumActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    DeleteGarageAblumActivity substitute = (DeleteGarageAblumActivity) target;
    // getExtras() returns null when the intent carries no extras, so this relies on the launcher
    // always supplying both keys.
    Bundle bundle = substitute.getIntent().getExtras();
    substitute.garageAblumListStr = bundle.getString("garage_ablum_list", substitute.garageAblumListStr);
    substitute.garageId = bundle.getInt("garage_id", substitute.garageId);
  }
}
