/*
 * Supplies a lookup bitmap decoded from an Android resource through BitmapFactory for
 * BaseBitmapSource. Its builder adds Resources and a resource id to the shared options, and build
 * passes them as they stand, so unset values reach the constructor as null and zero.
 */
package app.imaging;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import pixelmap.AxisMapper;
import pixelmap.ShapeMapper;

public class ResourceBitmapSource extends BaseBitmapSource {

  private final Resources resources;
  private final int resId;

  @Override
  protected Bitmap loadBitmap() {
    // Decodes anew on every call, so each produce pays the decoding cost; BitmapFactory returns
    // null when the resource cannot be decoded.
    return BitmapFactory.decodeResource(resources, resId);
  }

  private ResourceBitmapSource(Resources resources, int resId, PixelFilter filter, AxisMapper.AxisMode axes, ShapeMapper.Shape shape) {
    super(filter, axes, shape);
    this.resources = resources;
    this.resId = resId;
  }

  public static class FromResourceBuilder extends BaseBuilder<FromResourceBuilder> {

    private Resources resources;
    private int resId;

    public BitmapSource build() {
      return new ResourceBitmapSource(resources, resId, filter, axes, shape);
    }

    public FromResourceBuilder setResId(int resId) {
      this.resId = resId;
      return this;
    }

    public FromResourceBuilder setResources(Resources res) {
      resources = res;
      return this;
    }

    @Override
    protected FromResourceBuilder self() {
      return this;
    }
  }
}
