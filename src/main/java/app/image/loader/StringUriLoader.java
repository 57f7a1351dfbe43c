package app.image.loader;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import java.io.File;
import java.io.InputStream;

/**
 * Loads data for {@link String}s using the wrapped {@link Uri} {@link ModelLoader}.
 *
 * @param <Data> One of {@link InputStream}, {@link ParcelFileDescriptor} or {@link AssetFileDescriptor}.
 */
public class StringUriLoader<Data> implements ModelLoader<String, Data> {
    private final ModelLoader<Uri, Data> uriLoader;

    public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    /**
     * Absolute paths and strings without a scheme are treated as file paths.
     */
    @Nullable
    private static Uri parseUri(String model) {
        Uri uri;
        // TextUtils.isEmpty also covers null, so an empty or null model yields no Uri and
        // buildLoadData returns null instead of throwing.
        if (TextUtils.isEmpty(model)) {
            return null;
        } else if (model.charAt(0) == '/') {
            uri = toFileUri(model);
        } else {
            uri = Uri.parse(model);
            final String scheme = uri.getScheme();
            // Strings without a scheme, such as relative paths, are also treated as files.
            if (scheme == null) {
                uri = toFileUri(model);
            }
        }
        return uri;
    }

    private static Uri toFileUri(String path) {
        return Uri.fromFile(new File(path));
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull String model, int width, int height,
                                        @NonNull Options options) {
        final Uri uri = parseUri(model);
        // Rejection happens here, not in handles(): an unparseable model or a Uri the wrapped
        // loader does not handle gives null.
        return uri != null && uriLoader.handles(uri) ? uriLoader.buildLoadData(uri, width, height,
                options) : null;
    }

    @Override
    public boolean handles(@NonNull String model) {
        // The wrapped Uri loader is checked in buildLoadData.
        return true;
    }

    /**
     * Factory for producing {@link InputStream}s from {@link String} models.
     */
    public static class StreamFactory implements ModelLoaderFactory<String, InputStream> {

        @Override
        @NonNull
        public ModelLoader<String, InputStream> build(
                @NonNull MultiModelLoaderFactory registry) {
            // Each factory needs the registry to hold a Uri loader for the same data type.
            return new StringUriLoader<>(registry.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }

    }

    /**
     * Factory for producing {@link ParcelFileDescriptor}s from {@link String} models.
     */
    public static class ParcelFileDescriptorFactory
            implements ModelLoaderFactory<String, ParcelFileDescriptor> {

        @Override
        @NonNull
        public ModelLoader<String, ParcelFileDescriptor> build(
                @NonNull MultiModelLoaderFactory registry) {
            return new StringUriLoader<>(registry.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }

    }

    /**
     * Factory for producing {@link AssetFileDescriptor}s from {@link String} models.
     */
    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<String, AssetFileDescriptor> {

        @Override
        public ModelLoader<String, AssetFileDescriptor> build(@NonNull MultiModelLoaderFactory registry) {
            return new StringUriLoader<>(registry.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
