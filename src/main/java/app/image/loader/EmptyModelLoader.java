/*
 * Lets Glide treat a model as its own data: the loader claims every model and returns a fetcher
 * that hands the same object straight back, keyed by the model itself. The loader and its factory
 * are shared singletons reached through getInstance, which casts one instance to any type
 * parameter, and the deprecated public constructors point callers to those accessors.
 */
package app.image.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.Priority;

/**
 * A simple model loader that just returns the given model as its data.
 */
public class EmptyModelLoader<Model> implements ModelLoader<Model, Model> {
    /**
     * A single instance can serve every model type because the loader keeps no state.
     */
    private static final EmptyModelLoader<?> INSTANCE = new EmptyModelLoader<>();

    @Deprecated
    public EmptyModelLoader() {}

    @SuppressWarnings("unchecked")
    public static <T> EmptyModelLoader<T> getInstance() {
        return (EmptyModelLoader<T>) INSTANCE;
    }

    /**
     * Wraps a model in an ObjectKey and returns it
     */
    @Override
    public LoadData<Model> buildLoadData(@NonNull Model model, int width, int height,
                                         @NonNull Options options) {
        return new LoadData<>(new ObjectKey(model), new IdentityDataFetcher<>(model));
    }

    @Override
    public boolean handles(@NonNull Model model) {
        // Accepts every model, so it matches whatever model class it is registered for.
        return true;
    }

    public static class Factory<Model> implements ModelLoaderFactory<Model, Model> {
        private static final Factory<?> INSTANCE = new Factory<>();

        @Deprecated
        public Factory() {}

        @SuppressWarnings("unchecked")
        public static <T> Factory<T> getInstance() {
            return (Factory<T>) INSTANCE;
        }

        @NonNull
        @Override
        public ModelLoader<Model, Model> build(MultiModelLoaderFactory registry) {
            return EmptyModelLoader.getInstance();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }

    }

    private static class IdentityDataFetcher<Model> implements DataFetcher<Model> {
        private final Model model;

        IdentityDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Model> callback) {
            // Delivers the model at once on the calling thread; no work is left pending, so
            // cleanup and cancel have nothing to do.
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() { /*do nothing*/ }

        @Override
        public void cancel() { /*do nothing*/ }

        @NonNull
        @Override
        public Class<Model> getDataClass() {
            // The data class comes from the model's runtime type, so a subclass instance reports
            // its subclass.
            return (Class<Model>) model.getClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Reports the data as coming from a local source.
            return DataSource.LOCAL;
        }
    }

}
