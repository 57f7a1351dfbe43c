/*
 * Photo attacher for a DraweeView whose detach override only calls the parent, so it behaves like
 * Attacher.
 */
package com.lorrero.base.ui.preview;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

import me.relex.photodraweeview.Attacher;

public class MultiPhotoAttacher extends  Attacher {
    public MultiPhotoAttacher(DraweeView<GenericDraweeHierarchy> draweeView) {
        super(draweeView);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }
}
