/*
 * Copies the "rong_id" intent extra into the activity's mRongId field, and keeps the field's
 * current value when that key is absent.
 */
package com.lorrero.rongyun.ui;

import com.chenenyu.router.template.ParamInjector;

public class RongConversationSettingActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    ((RongConversationSettingActivity) target).mRongId = ((RongConversationSettingActivity) target).getIntent().getExtras().getString("rong_id", ((RongConversationSettingActivity) target).mRongId);
  }
}
