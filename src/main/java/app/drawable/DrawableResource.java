/*
 * Base Glide resource around one non-null Drawable. Glide can call initialize to warm the backing
 * bitmap before drawing. get hands out a fresh copy from the drawable's constant state when one
 * exists, and otherwise the held instance itself. Subclasses supply the class, the size and
 * recycling.
 */
package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable{
	protected final T drawable;

	public DrawableResource(T drawable) {
		this.drawable = Preconditions.checkNotNull(drawable);
	}

	@Override
	public void initialize() {
		// Only bitmap and GIF drawables are warmed, the GIF through its first frame; other types
		// do nothing.
		if (drawable instanceof BitmapDrawable) {
			((BitmapDrawable) drawable).getBitmap().prepareToDraw();
		} else if (drawable instanceof GifDrawable) {
			((GifDrawable) drawable).getFirstFrame().prepareToDraw();
		}
	}

	@NonNull
	@Override
	public final T get() {
		// With no constant state, every call returns the same instance, so all callers then share
		// it and its mutable state.
		Drawable.ConstantState constantState = drawable.getConstantState();
		if (constantState == null) {
			return drawable;
		} else {
			return (T) constantState.newDrawable();
		}
	}

}
