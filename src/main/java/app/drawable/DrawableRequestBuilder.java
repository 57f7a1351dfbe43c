/*
 * Builds Glide transition options that cross-fade Drawable loads. The instance methods chain:
 * useDefaultOptions makes a default factory builder, applyOptionsBuilder builds the factory from
 * it, and applyOptions sets that factory as the transition and returns this builder.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class DrawableRequestBuilder extends TransitionOptions<DrawableRequestBuilder, Drawable> {

	@NonNull
	public static DrawableRequestBuilder create() {
		// A new builder always starts with a default DrawableCrossFadeFactory applied.
		return new DrawableRequestBuilder().useDefaultOptions();
	}

	@NonNull
	public DrawableRequestBuilder useDefaultOptions() {
		// Calling this after a custom factory was applied replaces it, because each call sets the
		// transition anew.
		return applyOptionsBuilder(new DrawableCrossFadeFactory.Builder());
	}

	@NonNull
	public DrawableRequestBuilder applyOptionsBuilder(
			@NonNull DrawableCrossFadeFactory.Builder builder) {
		return applyOptions(builder.build());
	}

	@NonNull
	public DrawableRequestBuilder applyOptions(@NonNull DrawableCrossFadeFactory config) {
		return transition(config);
	}
}
