/*
 * Pass-through activity that shows loading, reads a target URI string from the jump_uri extra and
 * hands it to URLRouter.openUrl with itself as the context. A SUCCEED status finishes the
 * activity, FAILED shows a long failure toast and leaves it open, and other statuses do nothing.
 * onNewIntent repeats the same steps for an intent delivered to an instance that already exists.
 */
package com.lorrero.base.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.module.rest.services.URLRouter;
import com.chenenyu.router.RouteCallback;
import com.chenenyu.router.RouteStatus;

public class RouterActivity extends BaseActivity {
    public static String JUMP_URI = "jump_uri";

    private String jumpUri;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showLoading();
        jumpUri = getIntent().getStringExtra(JUMP_URI);

        RouteCallback callback = new RouteCallback() {
            @Override
            public void callback(RouteStatus routeStatus, Uri uri, String message) {
                if (routeStatus == RouteStatus.FAILED) {
                    ToastUtils.showLong("跳转失败");
                } else if (routeStatus == RouteStatus.SUCCEED) {
                    RouterActivity.this.finish();
                }
            }
        };
        URLRouter.openUrl(jumpUri, this, callback);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showLoading();
        // Reads from the passed intent, since getIntent() keeps returning the original one unless
        // setIntent is called.
        jumpUri = intent.getStringExtra(JUMP_URI);

        RouteCallback callback = new RouteCallback() {
            @Override
            public void callback(RouteStatus routeStatus, Uri uri, String message) {
                if (routeStatus == RouteStatus.FAILED) {
                    ToastUtils.showLong("跳转失败");
                } else if (routeStatus == RouteStatus.SUCCEED) {
                    RouterActivity.this.finish();
                }
            }
        };
        URLRouter.openUrl(jumpUri, this, callback);
    }
}
