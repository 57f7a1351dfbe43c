package com.google.android.apps.muzei.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Stand-in for muzei's GLTextureView (a TextureView driving an OpenGL renderer), which ships with
 * the MD360 VR player library and is not served by any registry. A renderer is not rebuilt: this
 * is a plain TextureView; com.asha.vrlib.MDVRLibrary hands its surface to the video player.
 */
public class GLTextureView extends TextureView {
    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
