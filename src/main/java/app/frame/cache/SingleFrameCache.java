/*
 * Keeps at most one bitmap reference together with the index it was cached for. cacheFrame
 * replaces the held frame and reports the eviction and the new caching to an optional listener.
 * getBitmapToReuse hands out a clone of the frame and then empties the cache. All reads and writes
 * of the frame synchronize on the instance.
 */
package app.frame.cache;

import android.graphics.Bitmap;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import framecache.FrameCache;
import references.ManagedReference;

public class SingleFrameCache implements FrameCache {
    @Nullable
    @GuardedBy("this")
    private ManagedReference<Bitmap> frame;
    @Nullable
    private FrameCache.FrameCacheListener listener;
    /**
     * -1 means no frame is held; releaseFrame resets it to this value.
     */
    private int frameIndex = -1;

    private synchronized void releaseFrame() {
        // An eviction is reported only when a frame index is actually recorded.
        if (listener != null && frameIndex != -1) {
            listener.onFrameEvicted(this, frameIndex);
        }
        ManagedReference.closeSafely(frame);
        frame = null;
        frameIndex = -1;
    }

    @Nullable
    @Override
    public synchronized ManagedReference<Bitmap> getLastFrame(int index) {
        // The index is ignored; any held frame is returned as a clone owned by the caller.
        return ManagedReference.cloneOrNull(frame);
    }

    @Override
    public synchronized ManagedReference<Bitmap> getBitmapToReuse(int newestItemIndex, int width, int height) {
        try {
            // The clone is taken before the finally block releases the cache's own reference, so
            // the caller gets a valid bitmap while the cache becomes empty.
            return ManagedReference.cloneOrNull(frame);
        } finally {
            releaseFrame();
        }

    }

    @Override
    public synchronized boolean contains(int index) {
        return index == frameIndex && ManagedReference.isValid(frame);
    }

    @Nullable
    @Override
    public synchronized ManagedReference<Bitmap> getFrame(int index) {
        if (frameIndex == index) {
            return ManagedReference.cloneOrNull(frame);
        }
        return null;
    }

    /**
     * Prefetched frames are not kept; only cacheFrame stores a frame.
     */
    @Override
    public void cachePreparedFrame(int index, ManagedReference<Bitmap> bitmapReference, int bitmapReferenceQueueIndex) {

    }

    @Override
    public synchronized void clear() {
        releaseFrame();
    }

    @Override
    public synchronized void cacheFrame(int index, ManagedReference<Bitmap> bitmapReference, int bitmapReferenceQueueIndex) {
        // If the incoming bitmap equals the held one, the cache keeps its reference and no
        // listener events fire.
        if (bitmapReference != null && frame != null && bitmapReference.get().equals(frame.get())) {
            return;
        }
        // otherwise:
        ManagedReference.closeSafely(frame);
        if (listener != null && frameIndex != -1) {
            listener.onFrameEvicted(this, frameIndex);
        }
        // A clone is stored, so the caller still owns and must close the reference it passed in.
        frame = ManagedReference.cloneOrNull(bitmapReference);
        if (listener != null) {
            listener.onFrameCached(this, index);
        }
        frameIndex = index;
    }
}
