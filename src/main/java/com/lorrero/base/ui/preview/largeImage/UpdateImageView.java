/*
 * Stacks two ImageViews that fill the frame. The GIF view is added second, so it draws above the
 * still picture. Every setImage overload puts the still picture in the lower view, and callers
 * fill the GIF view themselves through getGifImageView. The factory overload decodes through
 * BlockImageLoader, drops results that a later setImage call made stale, and then tells the load
 * listener.
 */
package com.lorrero.base.ui.preview.largeImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrero.base.ui.preview.largeImage.factory.BitmapDecoderFactory;

/**
 * A picture in a list row: the image fills the view (cropped, unless setToCrop(false) fits it
 * inside), with a second image view on top that plays a GIF.
 */
public class UpdateImageView extends FrameLayout implements ILargeImageView {
    private final ImageView imageView;
    private final ImageView gifImageView;
    private BlockImageLoader.OnImageLoadListener onImageLoadListener;
    /**
     * The last factory given to setImage(factory); the other overloads clear it so a decode still
     * running cannot replace their picture.
     */
    private BitmapDecoderFactory pendingFactory;

    public UpdateImageView(Context context) {
        this(context, null);
    }

    public UpdateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gifImageView = new ImageView(context);
        gifImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(gifImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * True (the default) crops the picture to fill the view, false fits all of it inside.
     */
    public void setToCrop(boolean toCrop) {
        // Both views get the same scale type, so a GIF lines up with the still picture under it.
        ImageView.ScaleType type = toCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER;
        imageView.setScaleType(type);
        gifImageView.setScaleType(type);
    }

    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public void setImage(Drawable drawable) {
        pendingFactory = null;
        imageView.setImageDrawable(drawable);
    }

    @Override
    public void setImage(Bitmap bitmap) {
        pendingFactory = null;
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Decodes the picture off the main thread, sampled to the width of the screen.
     */
    @Override
    public void setImage(final BitmapDecoderFactory factory) {
        pendingFactory = factory;
        // The screen width is the size asked for, for example 1080 on a 1080 px wide screen.
        BlockImageLoader.load(factory, getResources().getDisplayMetrics().widthPixels, new BlockImageLoader.Callback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // Identity check: the result is dropped when a later setImage call replaced or
                // cleared this factory.
                if (pendingFactory != factory) {
                    return;
                }
                pendingFactory = null;
                // A failed decode keeps the earlier picture, but the listener is still told that
                // loading finished.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
                if (onImageLoadListener != null) {
                    onImageLoadListener.onBlockImageLoadFinished();
                }
            }
        });
    }

    @Override
    public ImageView getGifImageView() {
        return gifImageView;
    }

    @Override
    public BlockImageLoader.OnImageLoadListener getOnImageLoadListener() {
        return onImageLoadListener;
    }

    @Override
    public void setOnImageLoadListener(BlockImageLoader.OnImageLoadListener listener) {
        this.onImageLoadListener = listener;
    }
}
