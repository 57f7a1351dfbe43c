package com.lorrero.video;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * On a device Retrofit finds Android and hands a Call's answer (the app's RestCallback) to the main
 * thread; on the test JVM it finds no Android and answers on OkHttp's thread, where the screens
 * may not touch their views. This gives the test host the device's main-thread executor, for every
 * test (src/test/resources/robolectric.properties names it, with instrumentedPackages=retrofit2).
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
