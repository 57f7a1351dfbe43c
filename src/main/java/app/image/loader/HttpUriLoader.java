package app.image.loader;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.image.loader.g_2;
import app.image.data.Options;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Wraps a {@link ModelLoader} for URL models as a {@link
 * ModelLoader} for {@link Uri Uris}.
 *
 * @param <Data> The type of data that will be loaded (ie the wrapped {@link ModelLoader}'s data
 *               type)
 */
public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * The match is case-sensitive, so a scheme written as "HTTP" is not handled.
     */
    private static final Set<String> SUPPORTED_SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(Arrays.asList("http", "https")));

    private final ModelLoader<g_2, Data> urlLoader;

    public HttpUriLoader(ModelLoader<g_2, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
                                        @NonNull Options options) {
        // The full Uri string, including query and fragment, is handed on unchanged.
        g_2 url = new g_2(uri.toString());
        return urlLoader.buildLoadData(url, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    /**
     * Factory for loading {@link InputStream}s from HTTP/HTTPS {@link Uri}s.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(
                Registry registry) {
            // Requires the registry to hold a loader from g_2 to InputStream.
            return new HttpUriLoader<>(registry.build(g_2.class, InputStream.class));
        }

    }

}
