package app.imaging;

import android.graphics.Bitmap;

/**
 * Callers must use the returned bitmap, because a copying filter leaves the argument unchanged.
 */
public interface BitmapSource {
  /**
   * Produces a bitmap. Since bitmaps are designed to be mutable objects, the result of such an operation may be
   * the bitmap passed as the argument.
   *
   * @param bitmap The bitmap to use/re-use.
   * @return The produced bitmap. Note that the returned bitmap may or may not be the same as the bitmap passed in.
   */
  Bitmap produce(Bitmap bitmap);
}
