/*
 * Declares objects that create a BitmapRegionDecoder and report image information.
 */
package com.lorrero.base.ui.preview.largeImage.factory;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;

public interface BitmapDecoderFactory {
    BitmapRegionDecoder made() throws IOException;

    int[] getImageInfo();
}
