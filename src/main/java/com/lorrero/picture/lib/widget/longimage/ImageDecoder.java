package com.lorrero.picture.lib.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Interface for image decoding classes.
 */

public interface ImageDecoder {

    /**
     * Decode an image.
     * @param context Application context
     * @param uri the URI of the bitmap to decode.
     * @return the decoded bitmap.
     * @throws Exception if an error occurs during decoding.
     */
    Bitmap decode(Context context, Uri uri) throws Exception;

}
