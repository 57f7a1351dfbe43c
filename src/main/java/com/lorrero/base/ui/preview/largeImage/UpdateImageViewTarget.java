package com.lorrero.base.ui.preview.largeImage;

/**
 * Glide target that loads a downloaded picture file into an UpdateImageView.
 */
public class UpdateImageViewTarget extends LargeImageViewTarget {
    public UpdateImageViewTarget(UpdateImageView view) {
        super(view);
    }
}
