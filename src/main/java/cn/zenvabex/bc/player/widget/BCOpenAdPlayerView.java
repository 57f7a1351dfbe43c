package cn.zenvabex.bc.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Player of a splash video ad: plays the cached file given by setVideoSource; a tap on the video
 * goes to the OnSurfaceClickListener.
 */
public class BCOpenAdPlayerView extends BCPlayerAbstractVideoView {

    public interface OnSurfaceClickListener {
        void onClick();
    }

    public BCOpenAdPlayerView(Context context) {
        super(context);
    }

    public BCOpenAdPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSource(String path) {
        play(path);
    }

    public void setOnSurfaceClickListener(final OnSurfaceClickListener listener) {
        if (listener == null) {
            setOnClickListener(null);
            return;
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }
}
