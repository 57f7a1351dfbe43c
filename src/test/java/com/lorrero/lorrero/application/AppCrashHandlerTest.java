package com.lorrero.lorrero.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * An unhandled crash reaches the system's handler, which ends the app, also with no network.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCrashHandlerTest {

    @Test
    public void aCrashWithNoNetworkStillEndsTheApp() throws Exception {
        // the handler the app found installed at start (none is installed under the host)
        Field systemHandler = AppCrashHandler.class.getDeclaredField("systemHandler");
        systemHandler.setAccessible(true);
        Object saved = systemHandler.get(AppCrashHandler.getInstance());
        List<Throwable> ended = new ArrayList<>();
        systemHandler.set(AppCrashHandler.getInstance(), (Thread.UncaughtExceptionHandler) (t, e) -> ended.add(e));
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        try {
            AppCrashHandler.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            assertEquals(1, ended.size());
        } finally {
            systemHandler.set(AppCrashHandler.getInstance(), saved);
        }
    }
}
