/*
 * Shared base for sources that map a caller's bitmap through a lookup bitmap. produce asks the
 * subclass for the lookup bitmap, wraps it in a PixelMapper built with the stored axis mode and
 * shape, and lets the stored PixelFilter apply it. The generic BaseBuilder holds the defaults
 * (copying filter, guessed axes, square shape) and returns the concrete builder from self(), so
 * chained setters keep the subclass type.
 */
package app.imaging;

import android.graphics.Bitmap;

import pixelmap.AxisMapper;
import pixelmap.PixelMapper;
import pixelmap.ShapeMapper;

public abstract class BaseBitmapSource implements BitmapSource {

  private final PixelFilter filter;
  private final AxisMapper.AxisMode axes;
  private final ShapeMapper.Shape shape;

  protected BaseBitmapSource(PixelFilter filter, AxisMapper.AxisMode axes, ShapeMapper.Shape shape) {
    this.filter = filter;
    this.axes = axes;
    this.shape = shape;
  }

  protected abstract Bitmap loadBitmap();

  @Override
  public Bitmap produce(Bitmap bitmap) {
    // loadBitmap runs on every call, so the PixelMapper is rebuilt each time.
    PixelMapper pixelConv = PixelMapper.create(loadBitmap(), axes, shape);
    return filter.apply(bitmap, pixelConv);
  }


  public static abstract class BaseBuilder<B> {
    protected PixelFilter filter = new CopyingFilter();
    protected AxisMapper.AxisMode axes = AxisMapper.AxisMode.GUESS_AXES;
    protected ShapeMapper.Shape shape = ShapeMapper.Shape.SQUARE;

    protected abstract B self();

    public B setFilterMode(PixelFilter.FilterMode mode) {
      switch (mode) {
        case APPLY_ON_ORIGINAL_BITMAP:
          filter = new InPlaceFilter();
          break;
        case CREATING_NEW_BITMAP:
          filter = new CopyingFilter();
          break;
      }
      return self();
    }

    public B setAxes(AxisMapper.AxisMode axes) {
      this.axes = axes;
      return self();
    }
  }
}
