/*
 * Copies the reply_id and reply_type extras from the launching intent into ReplyDetailActivity's
 * fields, keeping a field's current value when its key is absent.
 */
package com.lorrero.lorrero.ui.comment;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class ReplyDetailActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object o) {
    ReplyDetailActivity target = (ReplyDetailActivity) o;
    Bundle bundle = target.getIntent().getExtras();
    target.replyId = bundle.getInt("reply_id", target.replyId);
    target.replyType = bundle.getInt("reply_type", target.replyType);
  }
}
