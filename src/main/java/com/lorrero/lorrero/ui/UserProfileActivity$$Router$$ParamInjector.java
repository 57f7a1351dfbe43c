/*
 * Copies the intent extras of a UserProfileActivity into its injected fields, reading the "uid"
 * int, the "nickName" string and the "is_to_pgc_page" flag. Each read passes the field's current
 * value as the default, so a missing key leaves that field unchanged.
 */
package com.lorrero.lorrero.ui;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class UserProfileActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object object) {
        Bundle bundle = ((UserProfileActivity) object).getIntent().getExtras();
        ((UserProfileActivity) object).userId = bundle.getInt("uid", ((UserProfileActivity) object).userId);
        //noinspection ConstantConditions
        ((UserProfileActivity) object).nickName = bundle.getString("nickName", ((UserProfileActivity) object).nickName);
        ((UserProfileActivity) object).is_to_pgc_page = bundle.getBoolean("is_to_pgc_page", ((UserProfileActivity) object).is_to_pgc_page);

    }
}
