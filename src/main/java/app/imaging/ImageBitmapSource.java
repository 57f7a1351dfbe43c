/*
 * Supplies an in-memory Bitmap as the lookup bitmap for BaseBitmapSource. Its builder adds
 * setBitmap to the shared options, and build hands all four values to the private constructor.
 */
package app.imaging;

import android.graphics.Bitmap;

import pixelmap.AxisMapper;
import pixelmap.ShapeMapper;

public class ImageBitmapSource extends BaseBitmapSource {

  private final Bitmap bitmap;

  @Override
  protected Bitmap loadBitmap() {
    // The same held instance is returned on every produce call, and nothing is decoded here.
    return bitmap;
  }

  private ImageBitmapSource(Bitmap bitmap, PixelFilter filter, AxisMapper.AxisMode axes, ShapeMapper.Shape shape) {
    super(filter, axes, shape);
    this.bitmap = bitmap;
  }

  public static class FromBitmapBuilder extends BaseBuilder<FromBitmapBuilder> {

    private Bitmap bitmap;

    public BitmapSource build() {
      return new ImageBitmapSource(bitmap, filter, axes, shape);
    }

    public FromBitmapBuilder setBitmap(Bitmap bitmap) {
      this.bitmap = bitmap;
      return this;
    }

    @Override
    protected FromBitmapBuilder self() {
      return this;
    }
  }
}
