/*
 * Maps each pixel through the PixelMapper with per-pixel get and set calls on the given bitmap and
 * returns that same bitmap, so the input is changed.
 */
package app.imaging;

import android.graphics.Bitmap;

import pixelmap.PixelMapper;

public class InPlaceFilter implements PixelFilter {

  @Override
  public Bitmap apply(Bitmap bitmap, PixelMapper pixelConv) {
    for(int y = 0; y < bitmap.getHeight(); ++y) {
      for (int x = 0; x < bitmap.getWidth(); ++x) {
        bitmap.setPixel(x, y, pixelConv.map(bitmap.getPixel(x, y)));
      }
    }
    return bitmap;
  }
}
