package com.lorrero.rongyun.ui.conversation;

import com.chenenyu.router.template.ParamInjector;

/**
 * Copies the "extra_msg" extra into sendExtraMsg, keeping the current value when the extra is
 * absent.
 */
public class ConversationActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    ((ConversationActivity) target).sendExtraMsg = ((ConversationActivity) target).getIntent().getExtras().getString("extra_msg", ((ConversationActivity) target).sendExtraMsg);
  }
}
