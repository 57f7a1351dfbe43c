package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import config.ImageConfig;
import transition.TransitionBuilder;

public final class DrawableRequestBuilder extends TransitionBuilder<DrawableRequestBuilder, Drawable> {

	@NonNull
	public static DrawableRequestBuilder create() {
		// A new builder always starts with a default ImageConfig applied.
		return new DrawableRequestBuilder().useDefaultOptions();
	}

	@NonNull
	public DrawableRequestBuilder useDefaultOptions() {
		return applyOptionsBuilder(new ImageConfig.ImageConfigBuilder());
	}

	@NonNull
	public DrawableRequestBuilder applyOptionsBuilder(
			@NonNull ImageConfig.ImageConfigBuilder builder) {
		// Every option entry point ends in transition(config), so each route applies its settings
		// the same way.
		return applyOptions(builder.build());
	}

	@NonNull
	public DrawableRequestBuilder applyOptions(@NonNull ImageConfig config) {
		return transition(config);
	}
}
