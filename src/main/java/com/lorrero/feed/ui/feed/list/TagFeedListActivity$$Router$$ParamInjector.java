/*
 * Copies the launch intent's extras into TagFeedListActivity, the "name" string into tagName and
 * the "id" int into tagId, keeping each field's current value when its key is absent.
 */
package com.lorrero.feed.ui.feed.list;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class TagFeedListActivity$$Router$$ParamInjector implements ParamInjector {
        @Override
        public void inject(Object target) {
                TagFeedListActivity t = (TagFeedListActivity) target;
                Bundle extras_ = t.getIntent().getExtras();
                t.tagName = (java.lang.String) extras_.getString("name", t.tagName);
                t.tagId = (int) extras_.getInt("id", t.tagId);
        }
}
