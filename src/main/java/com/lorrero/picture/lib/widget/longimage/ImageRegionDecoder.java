package com.lorrero.picture.lib.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Interface for region decoding classes.
 */

public interface ImageRegionDecoder {

    /**
     * Initialise the decoder. Must return the original dimensions of the image.
     * @param context Application context.
     * @param uri the URI of the bitmap to decode.
     * @return the dimensions of the bitmap.
     * @throws Exception if an error occurs during initialisation.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region of the bitmap.
     * @param sRect the region to be decoded.
     * @param sampleSize amount to subsample the image during decoding.
     * @return the decoded area as a bitmap.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Whether the decoder has finished initialisation and is ready to decode regions.
     * @return true if the decoder is ready.
     */
    boolean isReady();

    /**
     * Releases the decoder. Once recycle has been called the decoder should not
     * be expected to provide more bitmaps.
     */
    void recycle();

}
