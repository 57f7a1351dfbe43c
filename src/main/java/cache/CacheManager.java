package cache;

import com.blankj.utilcode.util.CacheDiskUtils;

/**
 * The app's disk cache as the settings screen counts and clears it: the one cache that
 * CacheDiskUtils keeps in the app's cache folder. getAppCache() and getInstance().getDiskCache()
 * are the same cache.
 */
public final class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private final DiskCache diskCache = new DiskCache();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public static DiskCache getAppCache() {
        return INSTANCE.diskCache;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

    public static final class DiskCache {

        /**
         * CacheDiskUtils writes each entry when it is put, so nothing is left to write.
         */
        public void flush() {
        }

        public long getSize() {
            return CacheDiskUtils.getInstance().getCacheSize();
        }

        public void clearAll() {
            CacheDiskUtils.getInstance().clear();
        }
    }
}
