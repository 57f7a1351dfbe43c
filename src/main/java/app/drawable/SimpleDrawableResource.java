/*
 * Concrete drawable resource built by the decoder through wrap. It reports the drawable's runtime
 * class and an estimated byte size, and it releases nothing on recycle.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

final class SimpleDrawableResource extends DrawableResource<Drawable> {
	private SimpleDrawableResource(Drawable drawable) {
		super(drawable);
	}

	@Nullable
	static Resource<Drawable> wrap(@Nullable Drawable drawable) {
		if (drawable != null) {
			return new SimpleDrawableResource(drawable);
		} else {
			return null;
		}
	}

	@NonNull
	@Override
	public Class<Drawable> getResourceClass() {
		return (Class<Drawable>) drawable.getClass();
	}

	@Override
	public int getSize() {
		// Estimates four bytes per pixel: 100×50 gives 20000. A drawable without an intrinsic size
		// reports -1, so -1×50×4 = -200 is lifted to 1.
		return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
	}

	@Override
	public void recycle() {
		// Do nothing.
	}
}
