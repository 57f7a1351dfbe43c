/*
 * Holds an image file's absolute path and, on each call, opens that file again either to build a
 * region decoder or to read the picture's size.
 */
package com.lorrero.base.ui.preview.largeImage.factory;

import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;

import java.io.File;
import java.io.IOException;

/**
 * Decoders for an image file.
 */
public class FileBitmapDecoderFactory implements BitmapDecoderFactory {
    private final String path;

    public FileBitmapDecoderFactory(File file) {
        this.path = file.getAbsolutePath();
    }

    public FileBitmapDecoderFactory(String path) {
        this.path = path;
    }

    @Override
    public BitmapRegionDecoder made() throws IOException {
        // Throws IOException when the file cannot be opened or its format cannot be decoded by
        // region.
        return BitmapRegionDecoder.newInstance(path, false);
    }

    /**
     * Width and height of the image, read from its header.
     */
    @Override
    public int[] getImageInfo() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header and allocates no pixels; when decoding fails, outWidth is -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
