/*
 * Adapts a FrameStore to the FrameCache interface by wrapping each bitmap in a StaticBitmapImage
 * before storing it under its frame index. cachedFrame holds the store's reference to the frame
 * most recently passed to cacheFrame, and getLastFrame reads it back. pendingFrames holds the
 * store's references to frames cached ahead through cachePreparedFrame until that index is
 * rendered or clear runs. All public methods synchronize on the instance, which also guards both
 * of these fields. Bitmap references handed out come from getBitmapReference, which always closes
 * the image reference it is given.
 */
package app.frame.cache;

import android.graphics.Bitmap;
import android.util.SparseArray;

import image.DecodedImage;
import image.ImageQuality;
import image.StaticBitmapImage;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import animation.FrameStore;
import app.util2.Preconditions2;
import framecache.FrameCache;
import logging.Logger;
import references.ManagedReference;

public class AnimatedFrameCache implements FrameCache {
    /**
     * Class used as the logging tag.
     */
    private static final Class<?> TAG = AnimatedFrameCache.class;
    private final FrameStore backend;
    // lock must be acquired before accessing cached image frame
    @GuardedBy("this")
    @Nullable
    private ManagedReference<DecodedImage> cachedFrame;
    /**
     * Index to the reference returned by backend.cache for a prefetched frame; each one is closed
     * when it is replaced, removed or cleared.
     */
    @GuardedBy("this")
    private final SparseArray<ManagedReference<DecodedImage>> pendingFrames;
    /**
     * Only affects getBitmapToReuse.
     */
    private final boolean prefetchEnabled;

    public AnimatedFrameCache(FrameStore backend, boolean prefetchEnabled) {
        this.backend = backend;
        this.prefetchEnabled = prefetchEnabled;
        this.pendingFrames = new SparseArray();
    }

    /**
     * Removes prepared frame from cache.
     */
    private synchronized void removePreparedFrame(int key) {
        // Does nothing when no prefetched frame is held for the key; otherwise it drops the entry
        // and closes its reference.
        ManagedReference<DecodedImage> ref = pendingFrames.get(key);
        if (ref != null) {
            pendingFrames.delete(key);
            ManagedReference.closeSafely(ref);
            Logger.verbose(TAG, "removePreparedReference(%d) removed. Pending frames: %s", key, pendingFrames);
        }
    }

    /**
     * Caches a prepared frame for the index
     */
    @Override
    public synchronized void cachePreparedFrame(int index, ManagedReference<Bitmap> bitmapReference, int bitmapReferenceQueueIndex) {
        Preconditions2.checkNotNull(bitmapReference);
        ManagedReference<DecodedImage> imageReference = null;
        try {
            // The wrapper made here is closed in the finally block on every path, so the only
            // reference this class keeps is the one backend.cache returns.
            imageReference = toImageReference(bitmapReference);
            if (imageReference == null) {
                return;
            }
            ManagedReference<DecodedImage> cached = backend.cache(index, imageReference);
            // If the store returns an invalid reference, nothing is kept; otherwise any earlier
            // reference at the same index is closed before it is replaced.
            if (ManagedReference.isValid(cached)) {
                ManagedReference.closeSafely(pendingFrames.get(index));
                pendingFrames.put(index, cached);
                Logger.verbose(TAG, "cachePreparedFrame(%d) cached. Pending frames: %s", index, pendingFrames);
            }
        } finally {
            ManagedReference.closeSafely(imageReference);
        }
    }

    /**
     * Caches frame to index
     */
    @Override
    public synchronized void cacheFrame(int index, ManagedReference<Bitmap> bitmapReference, int bitmapReferenceQueueIndex) {
        Preconditions2.checkNotNull(bitmapReference);
        // A frame being rendered stops being held as prefetched, so its index is not kept in both
        // places.
        removePreparedFrame(index);
        ManagedReference<DecodedImage> imageReference = null;
        try {
            imageReference = toImageReference(bitmapReference);
            if (imageReference != null) {
                // The previous last frame is closed first; cachedFrame then takes whatever the
                // store returns, which may be invalid.
                ManagedReference.closeSafely(cachedFrame);
                cachedFrame = backend.cache(index, imageReference);
            }
        } finally {
            ManagedReference.closeSafely(imageReference);
        }
    }

    /**
     * Get last cached frame
     */
    @Nullable
    @Override
    public synchronized ManagedReference<Bitmap> getLastFrame(int index) {
        // The index is ignored. The clone matters because getBitmapReference closes its argument,
        // and closing cachedFrame itself would release the field's reference.
        return getBitmapReference(ManagedReference.cloneOrNull(cachedFrame));
    }

    @Override
    public synchronized ManagedReference<Bitmap> getBitmapToReuse(int newestItemIndex, int width, int height) {
        // With prefetch disabled, null is returned whatever the arguments.
        if (!prefetchEnabled) {
            return null;
        }
        // Whatever the store offers for reuse is converted, and its image reference is closed by
        // getBitmapReference.
        return getBitmapReference(backend.getForReuse());
    }

    @Override
    public synchronized void clear() {
        ManagedReference.closeSafely(cachedFrame);
        cachedFrame = null;
        // Each prefetched reference is closed before the array is emptied.
        for (int i = 0; i < pendingFrames.size(); i++) {
            ManagedReference.closeSafely(pendingFrames.valueAt(i));
        }
        pendingFrames.clear();
    }

    @Override
    public synchronized boolean contains(int index) {
        return backend.contains(index);
    }

    @Nullable
    @Override
    public synchronized ManagedReference<Bitmap> getFrame(int index) {
        return getBitmapReference(backend.get(index));
    }

    @Nullable
    static ManagedReference<Bitmap> getBitmapReference(@Nullable ManagedReference<DecodedImage> reference) {
        try {
            if (ManagedReference.isValid(reference) && reference.get() instanceof StaticBitmapImage) {
                StaticBitmapImage imageFrame = (StaticBitmapImage) reference.get();
                if (imageFrame == null) {
                    return null;
                }
                return imageFrame.toBitmapReference();
            }
            return null;
        } finally {
            ManagedReference.closeSafely(reference);
        }
    }

    @Nullable
    private static ManagedReference<DecodedImage> toImageReference(ManagedReference<Bitmap> bitmapReference) {
        // The bitmap reference is wrapped with ImageQuality.FULL and 0 as its third argument.
        return ManagedReference.of(
                new StaticBitmapImage(bitmapReference, ImageQuality.FULL, 0));
    }
}
