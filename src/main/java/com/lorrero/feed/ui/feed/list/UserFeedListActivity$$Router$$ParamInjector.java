/*
 * Copies the launch intent's extras into UserFeedListActivity, "user_id" into uid and "user_name"
 * into userName, keeping each field's current value when its key is absent.
 */
package com.lorrero.feed.ui.feed.list;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class UserFeedListActivity$$Router$$ParamInjector implements ParamInjector {
        @Override
        public void inject(Object target) {
                UserFeedListActivity t = (UserFeedListActivity) target;
                Bundle extras_ = t.getIntent().getExtras();
                t.uid = (int) extras_.getInt("user_id", t.uid);
                t.userName = (java.lang.String) extras_.getString("user_name", t.userName);
        }
}
