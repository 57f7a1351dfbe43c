package com.lorrero.base.ui.preview.largeImage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lorrero.base.ui.preview.largeImage.factory.BitmapDecoderFactory;

/**
 * A view that shows one picture, given as a drawable, a bitmap or a decoder of an image file.
 */
public interface ILargeImageView {
    void setImage(Drawable drawable);

    void setImage(Bitmap bitmap);

    void setImage(BitmapDecoderFactory factory);

    /**
     * The view that plays a GIF in place of this one, or null when there is none.
     */
    ImageView getGifImageView();

    BlockImageLoader.OnImageLoadListener getOnImageLoadListener();

    void setOnImageLoadListener(BlockImageLoader.OnImageLoadListener listener);
}
