package com.lorrero.base.util.fresco;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Memory cache settings for the image pipeline with the given largest cache size in bytes (0
 * keeps no decoded images in memory).
 */
public class MemoryCacheSupplier implements Supplier<MemoryCacheParams> {

    private final int maxCacheSize;

    public MemoryCacheSupplier(int maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    @Override
    public MemoryCacheParams get() {
        int entries = maxCacheSize > 0 ? Integer.MAX_VALUE : 0;
        return new MemoryCacheParams(maxCacheSize, entries, maxCacheSize, entries, Math.max(maxCacheSize, 1));
    }
}
