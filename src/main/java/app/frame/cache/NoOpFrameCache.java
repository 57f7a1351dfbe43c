/*
 * Implements FrameCache without storing anything. Both caching calls are ignored, every lookup
 * returns null and contains reports false, so any frame a caller needs must be produced again each
 * time.
 */
package app.frame.cache;

import android.graphics.Bitmap;

import javax.annotation.Nullable;

import framecache.FrameCache;
import references.ManagedReference;

public class NoOpFrameCache implements FrameCache {
    @Override
    public void cachePreparedFrame(int index, ManagedReference<Bitmap> bitmapReference, int bitmapReferenceQueueIndex) {
        // no-op
    }

    @Override
    public void cacheFrame(int index, ManagedReference<Bitmap> bitmapReference, int bitmapReferenceQueueIndex) {
        // no-op
    }

    @Nullable
    @Override
    public ManagedReference<Bitmap> getLastFrame(int index) {
        // No frame is ever remembered, so there is no last frame to return.
        return null;
    }

    @Nullable
    @Override
    public ManagedReference<Bitmap> getBitmapToReuse(int newestItemIndex, int width, int height) {
        return null;
    }

    @Override
    public void clear() {
        // no-op
    }

    @Override
    public boolean contains(int index) {
        // Reporting false tells callers that no index is ever available from this cache.
        return false;
    }

    @Nullable
    @Override
    public ManagedReference<Bitmap> getFrame(int index) {
        return null;
    }
}
