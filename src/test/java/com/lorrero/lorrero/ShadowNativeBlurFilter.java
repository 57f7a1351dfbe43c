package com.lorrero.lorrero;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.nativecode.NativeBlurFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Fresco's blur is native code (libnative-filters), which the JVM cannot load: on the test host
 * the old screens' blurred backgrounds are left as drawn (the bitmap is checked as the library
 * checks it, then kept unblurred).
 */
@Implements(NativeBlurFilter.class)
public class ShadowNativeBlurFilter {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public static void iterativeBoxBlur(Bitmap bitmap, int iterations, int blurRadius) {
        if (bitmap == null || iterations <= 0 || blurRadius <= 0) {
            throw new IllegalArgumentException();
        }
    }
}
