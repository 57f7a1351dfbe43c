/*
 * Copies the "extra_msg" intent extra into sendExtraMsg when the intent has extras; with no extras
 * or no such key, the field keeps its value.
 */
package com.lorrero.rongyun.ui.conversation;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class ConversationActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    Bundle extras = ((ConversationActivity) target).getIntent().getExtras();
    if (extras != null) {
      ((ConversationActivity) target).sendExtraMsg = extras.getString("extra_msg", ((ConversationActivity) target).sendExtraMsg);
    }
  }
}
