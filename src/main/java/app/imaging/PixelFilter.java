/*
 * Strategy for applying a PixelMapper to a bitmap; BaseBuilder turns a FilterMode into an
 * implementation.
 */
package app.imaging;

import android.graphics.Bitmap;

import pixelmap.PixelMapper;

public interface PixelFilter {
  enum FilterMode {
    APPLY_ON_ORIGINAL_BITMAP,
    CREATING_NEW_BITMAP;
  }

  Bitmap apply(Bitmap bitmap, PixelMapper pixelConv);
}
