/*
 * Receives the click on a push notification through the Umeng base activity and forwards the user
 * into the app. onMessage logs the extras and posts jumpToMain to the UI thread. jumpToMain
 * restarts the app through SplashActivity in a fresh task, skips the ad, asks for the Message tab
 * in the main screen and forwards the push extras, then closes itself. onCreate pulls the content
 * up by the notch height, which is read reflectively from a Huawei system utility.
 */
package com.lorrero.lorrero.ui.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrero.base.util.AppUtils;
import com.lorrero.lorrero.module.splash.FullScreenAdActivity;
import com.lorrero.lorrero.module.splash.SplashActivity;
import com.lorrero.lorrero.ui.main.MainActivityV2;
import com.lorrero.ucrop.R;
import com.umeng.message.UmengNotifyClickActivity;

import java.lang.reflect.Method;

public class MfrMessageActivity extends UmengNotifyClickActivity {
    private static final String TAG = "MfrMessageActivity";

    /**
     * Returns {0, 0} whenever the Huawei class or method cannot be loaded or invoked, for example
     * on other devices, so callers get a zero notch height. Because getNotchSize is static, the
     * receiver passed to invoke is not used.
     */
    public static int[] getNotchSize(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
        }
        return ret;
    }

    private void jumpToMain(@androidx.annotation.Nullable Bundle bundle) {
        String topActivityName = AppUtils.getTopActivityClassName(this);
        // The splash screen is started only when this activity is itself on top and its name
        // contains the app package; in every case the activity finishes below.
        if (topActivityName.equals(MfrMessageActivity.this.getClass().getName())
                && (topActivityName.contains(MfrMessageActivity.this.getPackageName()))) {
            Intent intent = new Intent(MfrMessageActivity.this, SplashActivity.class);
            intent.putExtra(FullScreenAdActivity.ExtraKeySkipAD, true);
            intent.putExtra(FullScreenAdActivity.ExtraKeyToSelectTabInMain, (Parcelable) MainActivityV2.Tab.Message);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // NEW_TASK together with CLEAR_TASK discards the existing task, so the splash screen
            // starts a new back stack instead of stacking on old screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // Zero animation ids make the switch to the splash screen without a transition.
            MfrMessageActivity.this.overridePendingTransition(0, 0);
        }
        MfrMessageActivity.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mfr_client);
        int[] size = getNotchSize(getBaseContext());
        // Index 1 is taken as the notch height; with the {0, 0} fallback this sets a top margin of
        // 0.
        if (size.length > 1) {
            int notch_height = size[1];
            ConstraintLayout layout_container = (ConstraintLayout) findViewById(R.id.cl_container);
            FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) layout_container.getLayoutParams();
            // A negative top margin moves the container up into the notch area, e.g. a notch
            // height of 80 gives topMargin -80.
            rl.topMargin = -notch_height;
            layout_container.setLayoutParams(rl);
        }
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.i(TAG, "bundle: " + bundle.toString());
        }
        String body = intent.getStringExtra("body");//这里获取到完整的友盟push推送消息。
        Log.i(TAG, "body: " + body);
        // jumpToMain starts an activity and finishes this one, so it is run on the UI thread with
        // the extras captured above.
        runOnUiThread(() -> jumpToMain(bundle));
    }

}
