/*
 * Copies the "photo_info" and "photo_posotion" intent extras into the activity's fields; a missing
 * key keeps the field's current value, and no extras leaves both fields unchanged.
 */
package com.lorrero.base.ui.preview.largeImage;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class LorreroMutilPhotoDragActivityV2$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        LorreroMutilPhotoDragActivityV2 t = (LorreroMutilPhotoDragActivityV2) target;
        Bundle bundle = t.getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        t.photoInfo = bundle.getString("photo_info", t.photoInfo);
        t.position = bundle.getInt("photo_posotion", t.position);
    }
}
