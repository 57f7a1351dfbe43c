package com.lorrero.lorrero.application;

import com.facebook.soloader.SoLoader;

/**
 * The application as Robolectric runs it (Robolectric picks "Test" + the manifest's application
 * class): the JVM has none of Fresco's native libraries, so their loader goes into test mode
 * before LorreroApplication sets Fresco up.
 */
public class TestLorreroApplication extends LorreroApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
