/*
 * Passes an already-decoded Drawable through Glide's decode step unchanged by wrapping it as a
 * resource.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable>{
	@Nullable
	@Override
	public Resource<Drawable> decode(@NonNull Drawable source, int width, int height, @NonNull Options options) {
		// Width, height and options are ignored, so the drawable keeps its own size, and a null
		// result comes only from wrap.
		return SimpleDrawableResource.wrap(source);
	}

	@Override
	public boolean handles(@NonNull Drawable source, @NonNull Options options) {
		// Every source is accepted, whatever its type or options.
		return true;
	}
}
