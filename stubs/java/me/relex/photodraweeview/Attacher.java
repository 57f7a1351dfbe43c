package me.relex.photodraweeview;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

import java.lang.ref.WeakReference;

/**
 * Stand-in for PhotoDraweeView's Attacher (me.relex.photodraweeview; not served by any
 * registry). The app only subclasses it (MultiPhotoAttacher, which nothing creates), so this is a
 * plain stand-in: it holds the DraweeView it is attached to and lets go of it when detached; the
 * zoom gestures are not rebuilt.
 */
public class Attacher {
    private WeakReference<DraweeView<GenericDraweeHierarchy>> draweeView;

    public Attacher(DraweeView<GenericDraweeHierarchy> draweeView) {
        this.draweeView = new WeakReference<>(draweeView);
    }

    public DraweeView<GenericDraweeHierarchy> getDraweeView() {
        return draweeView == null ? null : draweeView.get();
    }

    public void onDetachedFromWindow() {
        if (draweeView != null) {
            draweeView.clear();
            draweeView = null;
        }
    }
}
