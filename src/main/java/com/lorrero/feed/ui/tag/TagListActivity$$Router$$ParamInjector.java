/*
 * Copies the "tag_list_json" extra from the activity's intent into mTagListStr, and keeps the
 * current value when that key is absent.
 */
package com.lorrero.feed.ui.tag;

import com.chenenyu.router.template.ParamInjector;

public class TagListActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target)  {
        final TagListActivity substitute = (TagListActivity) target;
        substitute.mTagListStr = substitute.getIntent().getExtras().getString("tag_list_json", substitute.mTagListStr);
    }
}
