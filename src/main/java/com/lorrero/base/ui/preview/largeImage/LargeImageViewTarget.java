/*
 * A Glide target that receives a downloaded image file and shows it in a view that also implements
 * ILargeImageView. While loading, it shows a solid colour placeholder. When the file arrives, it
 * clears both the view and its GIF child view. GIF files are then played through Glide in the
 * child view, and other files are handed to the large-image view as a region-decoder factory.
 */
package com.lorrero.base.ui.preview.largeImage;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import app.context.AppContextHolder;
import com.lorrero.base.ui.preview.largeImage.factory.FileBitmapDecoderFactory;
import com.lorrero.base.util.FileUtils;

import java.io.File;

public class LargeImageViewTarget extends ViewTarget<View,File> {
    private ILargeImageView largeImageView;
    private Drawable placeholderDrawable;

    /**
     * The type bound makes the argument both a View, as ViewTarget needs, and an ILargeImageView,
     * so one object fills both roles.
     */
    public <V extends View & ILargeImageView > LargeImageViewTarget(V view) {
        super(view);
        largeImageView = view;
        placeholderDrawable = new ColorDrawable(AppContextHolder.getContext().getResources().getColor(com.lorrero.base.R.color.color_D8D8D8));
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        if (largeImageView != null) {
            largeImageView.setImage(placeholderDrawable);
        }
    }

    @Override
    public void onResourceReady(File file, Transition<? super File> transition) {
        ImageView gifImageView = largeImageView.getGifImageView();
        // Both surfaces are cleared to transparent first, so the earlier image or placeholder does
        // not stay visible under the new content.
        largeImageView.setImage(new ColorDrawable(AppContextHolder.getContext().getResources().getColor(com.lorrero.base.R.color.color_transparent)));
        if (gifImageView != null) {
            gifImageView.setImageDrawable(new ColorDrawable(gifImageView.getContext().getResources().getColor(com.lorrero.base.R.color.color_transparent)));
        }
        // A file counts as GIF when its MIME type text contains "gif". Without a GIF child view, a
        // GIF falls through to the decoder path.
        if (FileUtils.getMimeType(file.getAbsolutePath()).contains("gif") && gifImageView != null) { //gif
            Glide.with(gifImageView).asGif().load(file).into(gifImageView);
            // The listener fires as soon as the asynchronous Glide request is started, not when
            // the GIF has finished decoding.
            BlockImageLoader.OnImageLoadListener onImageLoadListener = largeImageView.getOnImageLoadListener();
            if (onImageLoadListener != null) {
                onImageLoadListener.onBlockImageLoadFinished();
            }
        } else {
            largeImageView.setImage(new FileBitmapDecoderFactory(file));
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
    }
}
