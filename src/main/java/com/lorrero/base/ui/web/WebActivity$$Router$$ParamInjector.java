/*
 * Copies the "url" and "sbfeu" extras of a WebActivity's launch intent into its url and
 * handleExternalUrlWithSystemBrowser fields. A missing key keeps the field's current value, and an
 * intent with no extras changes nothing.
 */
package com.lorrero.base.ui.web;

import android.content.Intent;
import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class WebActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        Intent intent = ((WebActivity) target).getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        WebActivity t = (WebActivity) target;
        t.url = bundle.getString("url", t.url);
        t.handleExternalUrlWithSystemBrowser = bundle.getBoolean("sbfeu", t.handleExternalUrlWithSystemBrowser);
    }
}
