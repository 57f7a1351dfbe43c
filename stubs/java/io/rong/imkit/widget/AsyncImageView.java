/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the SDK is a closed, server-backed service and no
 * registry serves it, so this plain replacement keeps conversations and sent messages in memory and
 * lets the app's chat code run. Nothing is received from anyone else.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import android.net.Uri;

import com.bumptech.glide.Glide;

/** An image view that loads a local or remote picture (through Glide) over a plain grey default. */
public class AsyncImageView extends ImageView {
    private final Drawable defaultDrawable = new ColorDrawable(0xFFE0E0E0);

    public AsyncImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setResource(Uri uri) {
        if (uri == null || uri.toString().isEmpty()) {
            setDefaultDrawable();
            return;
        }
        Glide.with(getContext()).load(uri).placeholder(defaultDrawable).error(defaultDrawable).into(this);
    }

    public void setDefaultDrawable() {
        Glide.with(getContext()).clear(this);
        setImageDrawable(defaultDrawable);
    }
}
