/*
 * Maps every pixel through a PixelMapper using one row-major array read from the input, then
 * writes the array into a new bitmap of the same size and config, leaving the input unchanged.
 */
package app.imaging;

import android.graphics.Bitmap;

import pixelmap.PixelMapper;

public class CopyingFilter implements PixelFilter {

  @Override
  public Bitmap apply(Bitmap bitmap, PixelMapper pixelConv) {
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();

    int[] pixels = new int[w * h];
    bitmap.getPixels(pixels, 0, w, 0,0, w, h);
    for(int y = 0; y < h; ++y) {
      for (int x = 0; x < w; ++x) {
        // Row-major index matching stride w, e.g. w=4, x=1, y=2 gives 9.
        int i = y * w + x;
        pixels[i] = pixelConv.map(pixels[i]);
      }
    }
    Bitmap result = Bitmap.createBitmap(w, h, bitmap.getConfig());
    result.setPixels(pixels, 0, w, 0, 0, w, h);

    return result;
  }
}
