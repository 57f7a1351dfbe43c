/*
 * Adapts Android file, android.resource and content URIs to Glide's ModelLoader contract. The
 * loader only keys each load by its URI and asks its UriFetcherFactory for a fetcher. Each nested
 * factory plays two roles: it builds the loader for Glide's registry, passing itself as the
 * fetcher factory. It also creates a Glide fetcher that opens the URI through its ContentResolver
 * as an InputStream, ParcelFileDescriptor or AssetFileDescriptor.
 */
package app.image.loader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads data from a {@link Uri} with a file, android.resource or content scheme through a
 * {@link ContentResolver}.
 *
 * @param <Data> The type of data that will be loaded from the {@link Uri}.
 */
public class ContentUriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Schemes are matched exactly against Uri.getScheme(); a URI without a scheme yields null,
     * which this set does not contain, so it is not handled.
     */
    private static final Set<String> SUPPORTED_SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE,
                            ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)));
    /**
     * Determines which data type this loader produces; it is supplied by one of the nested
     * factories.
     */
    private final UriFetcherFactory<Data> fetcherFactory;

    public ContentUriLoader(UriFetcherFactory<Data> fetcherFactory) {
        this.fetcherFactory = fetcherFactory;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
                                        @NonNull Options options) {
        // Width, height and options play no part here; the URI alone forms the source key, and the
        // factory creates a new fetcher for each request.
        return new LoadData<>(new ObjectKey(uri), fetcherFactory.build(uri));
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    /**
     * Lets one loader class serve several data types by deferring the choice of fetcher to the
     * factory.
     */
    public interface UriFetcherFactory<Data> {
        DataFetcher<Data> build(Uri uri);
    }

    /**
     * Factory for loading {@link InputStream}s from content {@link Uri}s.
     */
    public static class InputStreamFactory implements ModelLoaderFactory<Uri, InputStream>,
            UriFetcherFactory<InputStream> {
        private final ContentResolver contentResolver;

        public InputStreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(
                MultiModelLoaderFactory registry) {
            // Passes itself as the fetcher factory, so every fetcher this loader builds uses this
            // factory's ContentResolver.
            return new ContentUriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public DataFetcher<InputStream> build(Uri uri) {
            // The stream fetcher opens the URI through the resolver when Glide runs the load.
            return new StreamLocalUriFetcher(contentResolver, uri);
        }

    }

    /**
     * Factory for loading {@link ParcelFileDescriptor}s from content {@link Uri}s.
     */
    public static class ParcelFileDescriptorFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            UriFetcherFactory<ParcelFileDescriptor> {
        private final ContentResolver contentResolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory registry) {
            return new ContentUriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> build(Uri uri) {
            // Opens the URI as a ParcelFileDescriptor through the resolver.
            return new FileDescriptorLocalUriFetcher(contentResolver, uri);
        }
    }

    /**
     * Factory for loading {@link AssetFileDescriptor}s from content {@link Uri}s.
     */
    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
            UriFetcherFactory<AssetFileDescriptor> {
        private final ContentResolver resolver;

        public AssetFileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory registry) {
            return new ContentUriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public DataFetcher<AssetFileDescriptor> build(Uri uri) {
            // Opens the URI as an AssetFileDescriptor through the resolver.
            return new AssetFileDescriptorLocalUriFetcher(resolver, uri);
        }
    }
}
